/*
 * Animation listener for ZhongrenHolder that writes each animated integer into ratioText as a
 * percentage, so the label counts up; for example, 42 shows "42%".
 */
package com.taobao.ju.android.detail.holder;

import android.animation.ValueAnimator;

class PercentUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ZhongrenHolder holder;

    public void onAnimationUpdate(ValueAnimator valueanimator) {
        // The cast holds because animateProgress builds this animator with ValueAnimator.ofInt.
        int percent = ((Integer)valueanimator.getAnimatedValue()).intValue();
        holder.ratioText.setText((new StringBuilder()).append(String.valueOf(percent)).append("%").toString());
    }

    PercentUpdateListener(ZhongrenHolder zhongrenholder) {
        holder = zhongrenholder;
    }
}
