/*
 * Chains the run-icon slide into the progress bar's frame animation by calling the holder once the
 * slide animator ends. A cancelled Android animator also reports end, so a cancel starts it too.
 */
package com.taobao.ju.android.detail.sections;

import android.animation.Animator;

class ProgressAnimatorListener implements Animator.AnimatorListener {

    final ZhongrenHolder holder;

    ProgressAnimatorListener(ZhongrenHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.startProgressBarAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
