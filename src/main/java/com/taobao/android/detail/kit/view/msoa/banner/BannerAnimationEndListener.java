/*
 * Finishes a banner slide animation. At its end, when removeOnEnd is false, the banner view is
 * taken out of its window manager. The banner's view, window manager and context references are
 * then cleared, so later height updates, shows and slide-ins skip the banner.
 */
package com.taobao.android.detail.kit.view.msoa.banner;

import android.animation.Animator;

class BannerAnimationEndListener implements Animator.AnimatorListener{
    final ServiceBanner banner;
    final boolean removeOnEnd;
    BannerAnimationEndListener(ServiceBanner banner, boolean removeOnEnd){
        this.banner = banner;
        this.removeOnEnd = removeOnEnd;
    }
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!removeOnEnd && banner.windowManager != null && banner.bannerView != null) {
            try {
                banner.windowManager.removeView(banner.bannerView);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            banner.bannerView = null;
            banner.windowManager = null;
            banner.context = null;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
