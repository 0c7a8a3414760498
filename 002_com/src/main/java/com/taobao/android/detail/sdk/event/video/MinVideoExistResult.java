/*
 * Result object for a mini-window existence query: callers read the public existMinVideo flag,
 * while isSuccess and getData return constants.
 */
package com.taobao.android.detail.sdk.event.video;

import android.os.Bundle;

import com.taobao.android.trade.event.EventResult;

/**
 * 小窗是否存在事件返回
 */

public class MinVideoExistResult implements EventResult {

    /**
     * 小窗是否存在
     */
    public boolean existMinVideo;

    public boolean isSuccess() {
        return false;
    }

    public Bundle getData() {
        return null;
    }
}
