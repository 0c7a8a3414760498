package com.taobao.android.purchase.kit.view.cache;

import android.os.CountDownTimer;

final class ButtonCountDownTimer extends CountDownTimer {
    final VerificationCodeHolder owner;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    ButtonCountDownTimer(VerificationCodeHolder holder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = holder;
    }

    /**
     * Shows the remaining whole seconds on the send button. Example: 59,600 ms becomes 59.6, which
     * rounds to 60.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        owner.btnSend.setText(String.valueOf(Math.round(millisUntilFinished / 1000f)));
    }

    /**
     * Restoring the button is left to the holder, which owns the button and its state.
     */
    @Override
    public final void onFinish() {
        owner.finishCountDown();
    }
}
