/*
 * Drives the banner's height from a running int animator. Each frame's value is written into the
 * banner's window layout params, and the view is laid out again; once the window manager reference
 * is cleared, updates stop.
 */
package com.taobao.android.detail.kit.view.msoa.banner;

import android.animation.ValueAnimator;

class BannerHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ServiceBanner banner;

    BannerHeightUpdateListener(ServiceBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (banner.windowManager != null && valueAnimator.isRunning()) {
            banner.layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
            banner.windowManager.updateViewLayout(banner.bannerView, banner.layoutParams);
        }
    }
}
