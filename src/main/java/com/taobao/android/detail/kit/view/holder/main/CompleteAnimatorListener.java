/*
 * Animator listener that reacts only when an animation ends, calling the holder's
 * startCompleteAnimation. Start, cancel and repeat events are ignored.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.animation.Animator;

class CompleteAnimatorListener implements Animator. AnimatorListener {
    final ZhongRenTuanHolder holder;

    CompleteAnimatorListener(ZhongRenTuanHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.startCompleteAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
