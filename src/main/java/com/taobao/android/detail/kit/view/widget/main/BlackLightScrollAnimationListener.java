/*
 * Animates a DetailIndicator forward from position toward targetPosition while a ValueAnimator
 * runs, turning each integer frame value into a scroll offset. At 30 the indicator settles on the
 * target and the bar's isScrolling flag is cleared, so the bar's click handlers work again.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.animation.ValueAnimator;

import com.taobao.android.detail.kit.view.widget.main.detailIndicator.DetailIndicator;

class BlackLightScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final BlackLightIndicatorBar bar;
    final DetailIndicator indicator;
    final int position;
    final int targetPosition;

    BlackLightScrollAnimationListener(BlackLightIndicatorBar bar, DetailIndicator indicator, int position, int targetPosition) {
        this.bar = bar;
        this.indicator = indicator;
        this.position = position;
        this.targetPosition = targetPosition;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int tempValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // The offset rises with the value. For example, 6 gives 0.2, 15 gives 0.5 and 30 gives
        // 1.0.
        this.indicator.onPageScrolled(this.position, this.targetPosition, 1.0F * tempValue / 30.0F, 0);
        // Using >= means a frame value past 30 still finishes the scroll.
        if (tempValue >= 30) {
            this.indicator.onPageScrollStateChanged(0);
            this.indicator.onPageSelected(this.targetPosition);
            this.bar.isScrolling = false;
        }
    }
}
