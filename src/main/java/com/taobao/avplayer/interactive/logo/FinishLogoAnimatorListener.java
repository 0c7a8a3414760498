/*
 * Listens to the finishing logo animation: start marks an animation as running, and end removes
 * the puzzle logos and shows the Weex view.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.Animator;

class FinishLogoAnimatorListener implements Animator.AnimatorListener {
    final PuzzleLogoController mLogoController;

    FinishLogoAnimatorListener(PuzzleLogoController puzzleLogoController) {
        this.mLogoController = puzzleLogoController;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.mLogoController.mAnimationStarted = true;
        this.mLogoController.screenChanged = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.mLogoController.mAnimationStarted = false;
        this.mLogoController.logoReady = false;
        this.mLogoController.removeLogo();
        this.mLogoController.mDWLogoWeexController.showWeex();
    }

    /**
     * AnimatorSet.cancel also calls onAnimationEnd afterwards, so a cancelled run still removes
     * the logos, and logoReady is reset to false there.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        this.mLogoController.logoReady = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
