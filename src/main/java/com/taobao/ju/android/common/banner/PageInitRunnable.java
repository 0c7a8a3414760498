/*
 * Runs once the banner pager is ready. It settles the pager on page 0 without animation, then
 * marks the frame as active.
 */
package com.taobao.ju.android.common.banner;

import com.taobao.verify.Verifier;

/**
 * Default page init task
 *
 */
class PageInitRunnable implements Runnable {
    final BannerFrame frame;

    PageInitRunnable(BannerFrame f) {
        frame = f;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public void run() {
        if (frame.mBannerPagerAdapter.getCount() > 1) {
            // With more than one page, the pager goes to page 1 first and then back to 0. A single
            // page goes straight to 0.
            frame.mViewPager.setCurrentItem(1, false);
            frame.mViewPager.setCurrentItem(0, false);
        } else {
            frame.mViewPager.setCurrentItem(0, false);
        }
        frame.isActived = true;
    }
}
