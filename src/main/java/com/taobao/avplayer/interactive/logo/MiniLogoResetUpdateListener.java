/*
 * On each frame of a mini-logo animation, if a screen change is flagged while an animation runs,
 * this clears both shared flags and cancels the animation. It then does at once what
 * MiniLogoRestoreListener does on end: clears the mini logo's background, reloads its image from
 * mLogoImgUrl at the same index, and hides the full logo.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.ValueAnimator;

class MiniLogoResetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PuzzleLogoController mLogoController;
    final LogoAnimation mAnimatorSet;
    final int mLogoIndex;
    final DWLogoInfo mLogoInfo;

    MiniLogoResetUpdateListener(PuzzleLogoController puzzleLogoController, LogoAnimation animator, int logoIndex, DWLogoInfo logoInfo) {
        this.mLogoController = puzzleLogoController;
        this.mAnimatorSet = animator;
        this.mLogoIndex = logoIndex;
        this.mLogoInfo = logoInfo;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.mLogoController.screenChanged && this.mLogoController.mAnimationStarted) {
            this.mLogoController.screenChanged = false;
            this.mLogoController.mAnimationStarted = false;
            this.mAnimatorSet.cancel();
            this.mLogoController.mMiniLogoList.get(this.mLogoIndex).setBackgroundDrawable(null);
            this.mLogoController.renderImg(this.mLogoController.mMiniLogoList.get(this.mLogoIndex), this.mLogoController.mLogoImgUrl[this.mLogoIndex]);
            this.mLogoController.hideLogo(this.mLogoInfo);
        }
    }
}
