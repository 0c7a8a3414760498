/*
 * Chains the four puzzle animations queued in animHolders, using retryCount as the cursor. Each
 * end starts the next position and swaps that piece's mini logo from its image to its
 * mMiniLogoDrawable background; after position 3 ends, doPuzzleAnimation runs. A cancel sets
 * logoReady, and because AnimatorSet.cancel is followed by onAnimationEnd, the end handler then
 * takes the early exit: it removes the logos and shows the Weex view instead.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.Animator;

class PuzzleAnimatorListener implements Animator.AnimatorListener {
    final PuzzleLogoController mLogoController;

    PuzzleAnimatorListener(PuzzleLogoController puzzleLogoController) {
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
        if (this.mLogoController.logoReady) {
            this.mLogoController.logoReady = false;
            // The loop starts at the cancelled position itself, e.g. a cancel at retryCount 1
            // swaps the pieces at positions 1, 2 and 3.
            for (int position = this.mLogoController.retryCount; position < 4; position++) {
                int logoIndex = this.mLogoController.animHolders.get(position).index;
                this.mLogoController.mMiniLogoList.get(logoIndex).setImageBitmap(null);
                this.mLogoController.mMiniLogoList.get(logoIndex).setBackgroundDrawable(this.mLogoController.mContext.getResources().getDrawable(this.mLogoController.mMiniLogoDrawable[logoIndex]));
            }
            this.mLogoController.removeLogo();
            this.mLogoController.mDWLogoWeexController.showWeex();
            return;
        }
        // Positions run from 0 to 3; the next position starts before its mini logo is swapped.
        if (this.mLogoController.retryCount != 3) {
            this.mLogoController.retryCount = this.mLogoController.retryCount + 1;
            this.mLogoController.animHolders.get(this.mLogoController.retryCount).animatorSet.start();
            int nextIndex = this.mLogoController.animHolders.get(this.mLogoController.retryCount).index;
            this.mLogoController.mMiniLogoList.get(nextIndex).setImageBitmap(null);
            this.mLogoController.mMiniLogoList.get(nextIndex).setBackgroundDrawable(this.mLogoController.mContext.getResources().getDrawable(this.mLogoController.mMiniLogoDrawable[nextIndex]));
            return;
        }
        this.mLogoController.doPuzzleAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.mLogoController.logoReady = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
