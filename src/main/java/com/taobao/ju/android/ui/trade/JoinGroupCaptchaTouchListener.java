/*
 * Touch listener that passes each touch event's coordinates, truncated to whole pixels, to the
 * activity's onClickProcess; returning false leaves the event unconsumed, so the view still
 * handles it.
 */
package com.taobao.ju.android.ui.trade;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.verify.Verifier;

class JoinGroupCaptchaTouchListener implements View.OnTouchListener {

    final JoinGroupCaptchaActivity activity;

    JoinGroupCaptchaTouchListener(JoinGroupCaptchaActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        activity.onClickProcess(view, x, y);
        return false;
    }
}
