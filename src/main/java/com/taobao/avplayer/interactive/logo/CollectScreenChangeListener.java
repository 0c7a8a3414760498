/*
 * On each frame of the collection animation, if a screen change is flagged while an animation
 * runs, this clears both shared flags and cancels the collection AnimatorSet it was given.
 * Clearing the flags first means later frames do not cancel it again.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

class CollectScreenChangeListener implements ValueAnimator.AnimatorUpdateListener {
    final PuzzleLogoController mLogoController;
    final AnimatorSet mCollectAnimatorSet;

    CollectScreenChangeListener(PuzzleLogoController collectLogoController, AnimatorSet animatorSet) {
        this.mLogoController = collectLogoController;
        this.mCollectAnimatorSet = animatorSet;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.mLogoController.screenChanged && this.mLogoController.mAnimationStarted) {
            this.mLogoController.screenChanged = false;
            this.mLogoController.mAnimationStarted = false;
            this.mCollectAnimatorSet.cancel();
        }
    }
}
