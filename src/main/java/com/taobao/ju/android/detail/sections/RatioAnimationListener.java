/*
 * Animator update listener that writes each animated integer to a ZhongrenHolder's ratio text as a
 * percentage; for example, 42 is shown as 42%.
 */
package com.taobao.ju.android.detail.sections;

import android.animation.ValueAnimator;

class RatioAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final ZhongrenHolder parent;

    RatioAnimationListener(ZhongrenHolder zhongrenArea) {
        this.parent = zhongrenArea;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        parent.mRatioText.setText(animatedValue + "%");
    }
}
