/*
 * For each message, whatever its code, refreshes the float view through update unless the view's
 * mTimerCancel flag has been set.
 */
package com.taobao.ju.android.common.floatview;

import android.os.Handler;
import android.os.Message;

class FloatViewTimerHandler extends Handler {

    final FloatViewBase floatViewBase;

    FloatViewTimerHandler(FloatViewBase floatViewBase) {
        this.floatViewBase = floatViewBase;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!floatViewBase.mTimerCancel) {
            floatViewBase.update();
        }

    }
}
