/*
 * Result type with a public existMinVideo flag. isSuccess always returns false and getData returns
 * null, so readers must use the flag field instead.
 */
package com.taobao.android.detail.sdk.event.video;

import android.os.Bundle;

import com.taobao.android.trade.event.EventResult;

/**
 * 事件callback
 * */
public class MinVideoExistEventResult implements EventResult {
    public boolean existMinVideo;

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public Bundle getData() {
        return null;
    }
}
