/*
 * Runnable that activates a BannerFrame: with more than one adapter page it jumps the pager to
 * item 1 and back to 0 unanimated, then sets isActived.
 */
package com.taobao.ju.android.common.box.extra;

class ActivateRunnable implements Runnable {
    final BannerFrame frame;

    ActivateRunnable(BannerFrame frame) {
        this.frame = frame;
    }

    @Override
    public void run() {
        if (frame.mBannerPagerAdapter.getCount() > 1) {

            frame.mViewPager.setCurrentItem(1, false);


            frame.mViewPager.setCurrentItem(0, false);

        } else {
            frame.mViewPager.setCurrentItem(0, false);
        }
        frame.isActived = true;
    }
}
