/*
 * Sets a Tab1IndicatorItemView's mSelectedAnimationStarted flag to true when the watched animation
 * starts and back to false when it ends, marking when its selected animation is running.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.view.animation.Animation;

class TabItemAnimationListener implements Animation.AnimationListener {

    final Tab1IndicatorItemView item;

    TabItemAnimationListener(final Tab1IndicatorItemView item) {
        this.item = item;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        item.mSelectedAnimationStarted.set(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        item.mSelectedAnimationStarted.set(false);
    }
}
