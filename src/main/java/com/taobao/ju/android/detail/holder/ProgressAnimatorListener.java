/*
 * Listener on ZhongrenHolder's runner animation; when the runner stops moving, it starts the
 * progress bar's background animation. Cancel, repeat and start events are ignored.
 */
package com.taobao.ju.android.detail.holder;

import android.animation.Animator;

class ProgressAnimatorListener implements android.animation.Animator.AnimatorListener {
    final ZhongrenHolder holder;

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled runner still starts the
        // bar animation.
        holder.startProgressAnimation();
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    ProgressAnimatorListener(ZhongrenHolder zhongrenholder) {
        holder = zhongrenholder;
    }
}
