/*
 * Runs LoadingTip's auto-hide timer: message code 1 hides the tip, and any other code is ignored.
 */
package com.taobao.ju.android.homepage.widget;

import android.os.Handler;
import android.os.Message;

class HideHandler extends Handler {
    final LoadingTip tip;

    /**
     * The no-argument super binds this handler to the looper of the thread that creates the
     * LoadingTip.
     */
    HideHandler(LoadingTip tip) {
        super();
        this.tip = tip;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            tip.hide();
        }
    }
}
