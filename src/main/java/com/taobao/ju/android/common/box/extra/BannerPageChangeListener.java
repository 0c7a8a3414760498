/*
 * Relays ViewPager page events to the owning BannerFrame's indicator so it follows swipes. On each
 * page selection it also stores the new index in the frame. If the frame has an auto-advance
 * handler, it restarts that handler's countdown.
 */
package com.taobao.ju.android.common.box.extra;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerFrame frame;

    BannerPageChangeListener(BannerFrame frame) {
        super();
        this.frame = frame;
    }

    public void onPageSelected(int index) {
        this.frame.mIndicator.onPageSelected(index);
        this.frame.mCurrentIndex = index;
        if(this.frame.autoNextHandler != null) {
            // Clearing any pending message 0 first keeps at most one delayed advance queued. Each
            // selection, manual or automatic, therefore restarts a full 4000 ms wait.
            this.frame.autoNextHandler.removeMessages(0);
            this.frame.autoNextHandler.sendEmptyMessageDelayed(0, 4000L);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.frame.mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageScrollStateChanged(int state) {
        this.frame.mIndicator.onPageScrollStateChanged(state);
    }
}
