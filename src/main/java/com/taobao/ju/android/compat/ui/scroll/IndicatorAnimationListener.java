/*
 * Handles a SimpleScrollIndicator's enter animation: the indicator becomes visible as soon as the
 * animation starts, and when it ends the current tab, if there is one, plays its selected
 * animation. Repeats are ignored.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.view.View;
import android.view.animation.Animation;

class IndicatorAnimationListener implements Animation.AnimationListener {

    final SimpleScrollIndicator indicator;

    IndicatorAnimationListener(SimpleScrollIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SimpleIndicatorItemView tabView = indicator.getCurrentTab();
        // With no current tab there is nothing to highlight, so the end of the animation does
        // nothing.
        if (tabView != null) {
            tabView.doSelectedAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
