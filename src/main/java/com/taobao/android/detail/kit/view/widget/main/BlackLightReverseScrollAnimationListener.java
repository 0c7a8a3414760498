/*
 * Animates a DetailIndicator in reverse from position toward targetPosition while a ValueAnimator
 * runs. Each integer frame value becomes a scroll offset. At 30 the indicator settles on the
 * target and the bar's isScrolling flag is cleared, which lets the bar accept clicks again.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.animation.ValueAnimator;

import com.taobao.android.detail.kit.view.widget.main.detailIndicator.DetailIndicator;

class BlackLightReverseScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final BlackLightIndicatorBar bar;
    final DetailIndicator indicator;
    final int position;
    final int targetPosition;

    BlackLightReverseScrollAnimationListener(BlackLightIndicatorBar bar, DetailIndicator indicator, int position, int targetPosition) {
        this.bar = bar;
        this.indicator = indicator;
        this.position = position;
        this.targetPosition = targetPosition;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int tempValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // The offset falls from 1 to 0 as the value climbs to 30. For example, 6 gives 0.8 and 15
        // gives 0.5.
        this.indicator.onPageScrolled(this.position, this.targetPosition, 1.0F - tempValue * 1.0F / 30.0F, 0);
        // The >= test also ends the scroll if a frame value overshoots 30.
        if (tempValue >= 30) {
            this.indicator.onPageScrollStateChanged(0);
            this.indicator.onPageSelected(this.targetPosition);
            this.bar.isScrolling = false;
        }
    }
}
