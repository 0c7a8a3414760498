/*
 * Plays the header's enter animation when run. The logo is made visible and starts the supplied
 * translation. The slogan is made visible and gets its own 400 ms accelerating slide. Each view is
 * skipped when the header field that holds it is null.
 */
package com.taobao.ju.android.compat.ui.jutou;
import com.taobao.ju.android.jutou.ScrollHideHeader;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 滑动进入动画
 */
class HeaderEnterAnimator implements Runnable {

    final ScrollHideHeader header;
    final TranslateAnimation animation;

    HeaderEnterAnimator(ScrollHideHeader header, TranslateAnimation animation) {
        this.header = header;
        this.animation = animation;
    }

    @Override
    public void run() {
        if (header.mHeaderLogo != null) {
            header.loge(ScrollHideHeader.TAG, "startEnterAnimation");
            header.mHeaderLogo.setVisibility(View.VISIBLE);
            header.mHeaderLogo.startAnimation(animation);
        }

        if (header.mHeaderSlogan != null) {
            header.loge(ScrollHideHeader.TAG, "startEnterAnimation mHeaderSlogan");
            // The slide starts one full parent width to the right (X from 1 to 0, relative to the
            // parent) with no vertical movement, so the slogan enters from the right edge.
            TranslateAnimation sloganAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT,
                    0, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0);
            sloganAnimation.setDuration(400);
            sloganAnimation.setInterpolator(new AccelerateInterpolator());
            header.mHeaderSlogan.setVisibility(View.VISIBLE);
            header.mHeaderSlogan.startAnimation(sloganAnimation);
        }
    }

}
