/*
 * On each frame of a puzzle animation, if a screen change is flagged while an animation runs, this
 * clears both shared flags and cancels the puzzle AnimatorSet it was built with. Clearing the
 * flags first means later frames do not cancel it again.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

class PuzzleScreenChangeListener implements ValueAnimator.AnimatorUpdateListener {
    final PuzzleLogoController mLogoController;
    final AnimatorSet mPuzzleAnimatorSet;

    PuzzleScreenChangeListener(PuzzleLogoController puzzleLogoController, AnimatorSet animatorSet) {
        this.mLogoController = puzzleLogoController;
        this.mPuzzleAnimatorSet = animatorSet;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.mLogoController.screenChanged && this.mLogoController.mAnimationStarted) {
            this.mLogoController.screenChanged = false;
            this.mLogoController.mAnimationStarted = false;
            this.mPuzzleAnimatorSet.cancel();
        }
    }
}
