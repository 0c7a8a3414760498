/*
 * Drives the shared ScrollBubbleAnimator's target frame by frame, writing each animated float to
 * its Y or X translation depending on the orientation.
 */
package com.tmall.wireless.module.search.ui.anim;

import android.animation.ValueAnimator;

class BubbleShowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ScrollBubbleAnimator bubbleAnimator;
    BubbleShowUpdateListener(ScrollBubbleAnimator bubbleAnimator) {
        this.bubbleAnimator = bubbleAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Values are absolute offsets, not deltas: each frame overwrites the previous translation.
        float f = (Float)valueAnimator.getAnimatedValue();
        if(bubbleAnimator.orientation == ScrollBubbleAnimator.Orientation.VERTICAL)
            bubbleAnimator.target.setTranslationY(f);
        else
            bubbleAnimator.target.setTranslationX(f);
    }
};
