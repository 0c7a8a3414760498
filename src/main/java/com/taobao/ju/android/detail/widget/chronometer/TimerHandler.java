/*
 * Drives the countdown redraws: each message invalidates the view and, while the view is running,
 * reposts itself after one second or after the sub-second interval. startTiming sends the first
 * message and stopTiming removes pending ones.
 */
package com.taobao.ju.android.detail.widget.chronometer;

import android.os.Handler;
import android.os.Message;

class TimerHandler extends Handler {
    final DetailTimerView detailView;

    TimerHandler(DetailTimerView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void handleMessage(Message msg) {
        detailView.invalidate();
        if (detailView.running) {
            long delayMillis = 1000;
            if (detailView.mSubSecondEnabled) {
                delayMillis = detailView.mSubSecondInterval;
            }
            detailView.mHandler.sendEmptyMessageDelayed(1, delayMillis);
        }
    }
}
