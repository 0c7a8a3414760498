/*
 * Moves a float view horizontally: each animation frame writes the animator's current value into
 * the left margin and asks the view to update, so the animator must produce Integer values.
 */
package com.taobao.ju.android.common.floatview;

import android.animation.ValueAnimator;

class FloatViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final FloatViewBase floatViewBase;

    FloatViewAnimatorListener(FloatViewBase floatViewBase) {
        this.floatViewBase = floatViewBase;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        floatViewBase.marginLayoutParams.leftMargin = (Integer) (animator.getAnimatedValue());
        floatViewBase.update();
    }

}
