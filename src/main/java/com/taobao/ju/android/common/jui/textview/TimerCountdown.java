/*
 * Adapts CountDownTimer to a TimerTextView. Each tick stores the remaining milliseconds and shows
 * the prefix plus the formatted time, and finishing calls the timeout listener if one is set.
 */
package com.taobao.ju.android.common.jui.textview;

import android.os.CountDownTimer;

class TimerCountdown extends CountDownTimer {

    final TimerTextView timerView;

    TimerCountdown(TimerTextView targetView, long countdown, long countdownInterval) {
        super(countdown, countdownInterval);

        timerView = targetView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        timerView.mlRemainTime = millisUntilFinished;

        timerView.setText(timerView.mPrefix + timerView.formatRemain(timerView.mlRemainTime));
    }

    @Override
    public void onFinish() {
        if (timerView.mTimeoutListener != null) {
            timerView.mTimeoutListener.onTimeout();
        }

    }
}
