/*
 * Chains the animator sets in animationSets of DWLogoInteractive one after another, advancing
 * currentAnimIndex up to 3, and then starts the collect animation. Each start raises
 * cancelRequested. A cancel sets ready, which makes the following end skip the remaining steps.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.Animator;

class LogoSequenceListener implements Animator.AnimatorListener {
    final DWLogoInteractive interactive;

    LogoSequenceListener(DWLogoInteractive interactive) {
        this.interactive = interactive;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.interactive.cancelRequested = true;
        this.interactive.screenModeChanged = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.interactive.cancelRequested = false;
        // ready was set by onAnimationCancel, which Android calls before onAnimationEnd. Each
        // remaining logo, from currentAnimIndex through 3, gets its resource drawable in place of
        // the image, and then the Weex logo is shown directly.
        if (this.interactive.ready) {
            this.interactive.ready = false;
            for (int i = this.interactive.currentAnimIndex; i < 4; i++) {
                int index = this.interactive.animationSets.get(i).index;
                this.interactive.logoViews.get(index).setImageBitmap(null);
                this.interactive.logoViews.get(index).setBackgroundDrawable(this.interactive.context.getResources().getDrawable(this.interactive.logoResIds[index]));
            }
            this.interactive.resetLogos();
            this.interactive.weexHelper.showWeex();
            return;
        }
        // Index 3 is the last of the four sets that the loop bound above assumes.
        if (this.interactive.currentAnimIndex == 3) {
            this.interactive.startCollectAnimation();
            return;
        }
        // The index is advanced before the start. Example: when set 1 ends, set 2 starts and the
        // view at animationSets.get(2).index is switched to its resource drawable.
        this.interactive.animationSets.get(++this.interactive.currentAnimIndex).animatorSet.start();
        int index = this.interactive.animationSets.get(this.interactive.currentAnimIndex).index;
        this.interactive.logoViews.get(index).setImageBitmap(null);
        this.interactive.logoViews.get(index).setBackgroundDrawable(this.interactive.context.getResources().getDrawable(this.interactive.logoResIds[index]));
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.interactive.ready = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
