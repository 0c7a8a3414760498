/*
 * Sets the starting page of a BannerFrame's pager and then marks the frame active.
 */
package com.taobao.ju.android.common.box.extra;

class BannerInitRunnable implements Runnable {
    final BannerFrame bannerFrame;

    BannerInitRunnable(BannerFrame bannerFrame) {
        this.bannerFrame = bannerFrame;
    }

    @Override
    public void run() {
        // With more than one page it selects page 1 and then page 0, both without animation, so
        // the pager ends on page 0 after a real page change; a single page is simply selected.
        if (bannerFrame.mBannerPagerAdapter.getCount() > 1) {
            bannerFrame.mViewPager.setCurrentItem(1, false);
            bannerFrame.mViewPager.setCurrentItem(0, false);
        } else {
            bannerFrame.mViewPager.setCurrentItem(0, false);
        }

        // The frame is flagged active only after the first page is selected.
        bannerFrame.isActived = true;
    }
}
