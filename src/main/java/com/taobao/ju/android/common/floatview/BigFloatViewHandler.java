/*
 * Handles delayed show requests for a big float view: message code 1 makes the view visible, and
 * any other code is ignored. The no-argument Handler constructor binds it to the looper of the
 * thread that creates it.
 */
package com.taobao.ju.android.common.floatview;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BigFloatViewHandler extends Handler {


    final BigFloatViewBase floatViewBase;

    BigFloatViewHandler(BigFloatViewBase floatViewBase) {
        this.floatViewBase = floatViewBase;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            if (floatViewBase != null) {
                floatViewBase.setVisibility(View.VISIBLE);
            }
            break;
        default:
            break;
        }
    }
}
