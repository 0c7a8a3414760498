/*
 * Event result whose only payload is the public existMinVideo flag; isSuccess always reports false
 * and getData returns no Bundle.
 */
package com.taobao.android.detail.sdk.event.video;

import android.os.Bundle;

import com.taobao.android.trade.event.EventResult;

public class MinVideoExistResult implements EventResult {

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
