/*
 * Drives the holder's once-per-second countdown by re-sending itself a delayed message while the
 * holder is counting.
 */
package com.taobao.ju.android.detail.holder;

import android.os.Handler;
import android.os.Message;

class CountDownHandler extends Handler {
    private final PintuanSquareHolder holder;

    CountDownHandler(PintuanSquareHolder holder) {
        this.holder = holder;
    }

    @Override
    public void handleMessage(Message msg) {
        // The flag is checked first because a message still queued after onDestroy must do
        // nothing.
        if (holder.counting) {
            holder.countDownHandler.sendEmptyMessageDelayed(1, 1000);
            holder.setCountDown();
        }
    }
}
