/*
 * Passes box-system events on to the banner frame of a BannerBox: the auto-advance delay flag,
 * resume and stop.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.extra.listener.IBannerBoxListener;

class BannerBoxListener implements IBannerBoxListener {
    final BannerBox bannerBox;

    BannerBoxListener(BannerBox bannerBox) {
        this.bannerBox = bannerBox;
    }

    @Override
    public void onDelayAutoNext(boolean delay) {
        // The frame is null when BannerBox.load failed before creating it, so each callback does
        // nothing in that case.
        if (bannerBox.bannerFrame != null) {
            bannerBox.bannerFrame.setDelayAutoNext(delay);
        }
    }

    @Override
    public void onResume() {
        if (bannerBox.bannerFrame != null) {
            bannerBox.bannerFrame.onResume();
        }
    }

    @Override
    public void onStop() {
        if (bannerBox.bannerFrame != null) {
            bannerBox.bannerFrame.onStop();
        }
    }
}
