/*
 * Advances the banner carousel of the owning BannerFrame by one page each time it gets a message,
 * and sends itself another message 4000 ms later, so that one queued message keeps the rotation
 * going.
 */
package com.taobao.ju.android.common.box.extra;

import android.os.Handler;
import android.os.Message;

class BannerAutoNextHandler extends Handler {
    final BannerFrame bannerFrame;

    BannerAutoNextHandler(BannerFrame frame) {
        this.bannerFrame = frame;
    }

    @Override
    public void handleMessage(Message msg) {
        // The page is skipped while auto-advance is delayed or the pager is being touched, but the
        // message is still sent again below.
        if (!bannerFrame.mDelayAutoNext && !bannerFrame.mViewPager.isBeingTouched()) {
            // Wraps past the last page, for example with 5 pages index 4 becomes (4 + 1) % 5 = 0;
            // a count of zero would throw ArithmeticException.
            bannerFrame.mCurrentIndex = (bannerFrame.mCurrentIndex + 1) % bannerFrame.mViewPager.getAdapterWrapper().getCount();
            bannerFrame.mViewPager.setCurrentItem(bannerFrame.mCurrentIndex, true);
        }

        bannerFrame.autoNextHandler.sendEmptyMessageDelayed(0, 4000L);
    }
}
