/*
 * Advances a BannerFrame's pager one page per message, then reposts itself after four seconds,
 * even when the step was skipped, so one message keeps the rotation looping.
 */
package com.taobao.ju.android.common.box.extra;

import android.os.Handler;
import android.os.Message;

class AutoNextHandler extends Handler {
    final BannerFrame frame;

    AutoNextHandler(BannerFrame frame) {
        this.frame = frame;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!frame.mDelayAutoNext && !frame.mViewPager.isBeingTouched()) {
            // The index wraps modulo the wrapper's count: with 3 pages, index 2 goes back to 0.
            frame.mCurrentIndex = (frame.mCurrentIndex + 1) % frame.mViewPager.getAdapterWrapper().getCount();
            frame.mViewPager.setCurrentItem(frame.mCurrentIndex, true);
        }
        frame.autoNextHandler.sendEmptyMessageDelayed(0, 4 * 1000);
    }
}
