/*
 * Moves one child view to the ChildBounds that the animator yields on each frame.
 */
package com.alibaba.android.mm.mmflowlayout;

import android.animation.ValueAnimator;
import android.view.View;

class FlowAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final MMFlowLayout layout;
    final View view;

    FlowAnimationListener(MMFlowLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator's values must be ChildBounds, or this cast throws ClassCastException.
        MMAbstractFlowLayout.ChildBounds b = (MMAbstractFlowLayout.ChildBounds) animation.getAnimatedValue();
        view.layout(b.left, b.top, b.right, b.bottom);
    }
}
