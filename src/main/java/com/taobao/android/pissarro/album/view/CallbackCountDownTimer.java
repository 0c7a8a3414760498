/*
 * Drives a CountDownView: each tick writes the whole seconds left and restarts the view's pulse
 * animation, and the end of the countdown calls the optional callback.
 */
package com.taobao.android.pissarro.album.view;

import android.os.CountDownTimer;

class CallbackCountDownTimer extends CountDownTimer {
    final CountDownView view;
    final CountDownView.Callback callback;

    CallbackCountDownTimer(CountDownView view, long millisInFuture, long countDownInterval, CountDownView.Callback callback) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows as 2.
        view.setText(String.valueOf(millisUntilFinished / 1000));
        view.addAnimation();
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
