/*
 * Moves the list's real head view vertically on each animation frame. When the animated value
 * reaches exactly 0, it runs the callback once and then cancels the animation.
 */
package com.tmall.wireless.module.search.ui;

import android.animation.ValueAnimator;

import java.util.concurrent.Callable;

class HeadTranslationCallbackListener implements ValueAnimator.AnimatorUpdateListener {
    final TMSearchResultQuickReturnList quickReturnList;
    final Callable callback;

    HeadTranslationCallbackListener(TMSearchResultQuickReturnList target, Callable callable) {
        this.quickReturnList = target;
        this.callback = callable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer, so the animator has to be created with int
        // values, or this cast throws.
        quickReturnList.realHeadView.setTranslationY((Integer) animation.getAnimatedValue());
        if (callback != null && ((Integer) animation.getAnimatedValue()) == 0) {
            // A failing callback is only printed, and the animation is still cancelled below.
            try {
                callback.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cancelling after the callback stops further frames, so the callback cannot run twice
            // for the same animation.
            animation.cancel();
        }
    }
}
