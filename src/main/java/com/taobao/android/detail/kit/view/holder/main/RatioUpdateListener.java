/*
 * Shows each animated integer in the holder's ratio text as a percentage, so a count from 0 to 40
 * ends as "40%".
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.animation.ValueAnimator;

class RatioUpdateListener implements ValueAnimator. AnimatorUpdateListener {
    final ZhongRenTuanHolder holder;

    RatioUpdateListener(ZhongRenTuanHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        int animatedValue = (int) animation.getAnimatedValue();
        holder.ratioText.setText(animatedValue + "%");
    }
}
