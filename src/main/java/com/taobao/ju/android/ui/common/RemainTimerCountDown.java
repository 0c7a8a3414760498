/*
 * Runs a countdown for a RemainTimerActivity, copying the remaining milliseconds into the activity
 * and its label on each tick, then showing a toast and closing the activity when time expires.
 */
package com.taobao.ju.android.ui.common;

import android.os.CountDownTimer;
import android.widget.Toast;

class RemainTimerCountDown extends CountDownTimer {
    final RemainTimerActivity activity;

    RemainTimerCountDown(final RemainTimerActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Saved in the activity so it holds the latest remaining time, not only the label.
        activity.mlRemainTime = millisUntilFinished;
        activity.getRemainTimeTextView().setText(activity.mHint + activity.formatRemain(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // A long toast is shown before finish closes the activity.
        Toast.makeText(activity, "购买超时了，请重试吧", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
