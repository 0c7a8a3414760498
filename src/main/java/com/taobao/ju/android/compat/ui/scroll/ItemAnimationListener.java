/*
 * Sets a SimpleIndicatorItemView's mSelectedAnimationStarted flag to true when the watched
 * animation starts and back to false when it ends, so the item can tell when its selected
 * animation is running.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.view.animation.Animation;

class ItemAnimationListener implements Animation.AnimationListener {

    final SimpleIndicatorItemView item;

    ItemAnimationListener(SimpleIndicatorItemView item) {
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
