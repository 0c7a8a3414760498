/*
 * Animates a DetailIndicator forward from position toward targetPosition as ValueAnimator frames
 * arrive. Each integer value becomes a scroll offset, and at 30 it settles the indicator on the
 * target and clears the IndicatorBar's isScrolling flag.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.animation.ValueAnimator;

import com.taobao.android.detail.kit.view.widget.main.detailIndicator.DetailIndicator;

class IndicatorScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final IndicatorBar bar;
    final DetailIndicator indicator;
    final int position;
    final int targetPosition;

    IndicatorScrollAnimationListener(IndicatorBar bar, DetailIndicator indicator, int position, int targetPosition) {
        this.bar = bar;
        this.indicator = indicator;
        this.position = position;
        this.targetPosition = targetPosition;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int tempValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // The offset grows with the value. For example, 6 gives 0.2 and 15 gives 0.5.
        this.indicator.onPageScrolled(this.position, this.targetPosition, 1.0F * tempValue / 30.0F, 0);
        // Using >= lets a value past 30 still finish the scroll.
        if (tempValue >= 30) {
            this.indicator.onPageScrollStateChanged(0);
            this.indicator.onPageSelected(this.targetPosition);
            this.bar.isScrolling = false;
        }
    }
}
