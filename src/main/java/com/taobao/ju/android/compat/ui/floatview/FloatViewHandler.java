/*
 * An Android Handler that calls update on its FloatView for every message it receives, whatever
 * the message holds, unless that view's mTimerCancel flag is set.
 */
package com.taobao.ju.android.compat.ui.floatview;

import android.os.Handler;
import android.os.Message;

class FloatViewHandler extends Handler {

    final FloatView floatView;

    FloatViewHandler(FloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!floatView.mTimerCancel) {
            floatView.update();
        }
    }
}
