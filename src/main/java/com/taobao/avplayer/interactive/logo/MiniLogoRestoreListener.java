/*
 * Tracks one piece's mini-logo animation: start sets the shared running flag and clears
 * screenChanged, and end restores the mini logo's image and hides the full logo.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.Animator;

class MiniLogoRestoreListener implements Animator.AnimatorListener {
    final PuzzleLogoController mLogoController;
    final int mLogoIndex;
    final DWLogoInfo mLogoInfo;

    MiniLogoRestoreListener(PuzzleLogoController puzzleLogoController, int logoIndex, DWLogoInfo logoInfo) {
        this.mLogoController = puzzleLogoController;
        this.mLogoIndex = logoIndex;
        this.mLogoInfo = logoInfo;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.mLogoController.mAnimationStarted = true;
        this.mLogoController.screenChanged = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.mLogoController.mAnimationStarted = false;
        // This reverses the swap PuzzleAnimatorListener makes (image cleared, mMiniLogoDrawable
        // background): the background is cleared and the image from mLogoImgUrl at the same index
        // is loaded again.
        this.mLogoController.mMiniLogoList.get(this.mLogoIndex).setBackgroundDrawable(null);
        this.mLogoController.renderImg(this.mLogoController.mMiniLogoList.get(this.mLogoIndex), this.mLogoController.mLogoImgUrl[this.mLogoIndex]);
        this.mLogoController.hideLogo(this.mLogoInfo);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
