/*
 * Animation listener for a Tab1ScrollIndicator. It shows the indicator when the animation starts.
 * When the animation ends, it plays the current tab's selected animation and reports that tab's
 * index as selected.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.view.View;
import android.view.animation.Animation;

class IndicatorAnimationListener2 implements Animation.AnimationListener{
    final Tab1ScrollIndicator indicator;

    IndicatorAnimationListener2(Tab1ScrollIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Tab1IndicatorItemView view = indicator.getCurrentTab();
        // With no current tab, nothing further happens at the end of the animation.
        if (view != null) {
            view.doSelectedAnimation();
            view.onPageSelected(view.getIndex());
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
