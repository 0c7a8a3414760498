/*
 * Keeps the holder's shared isAnimaRunning flag in step with its progress animator. When the
 * animator starts, it also removes any pending post of the holder's progress runnable from the
 * bar.
 */
package com.taobao.ju.android.homepage.viewholder.card.carditem;

import android.animation.Animator;

class ProgressAnimatorListener implements Animator.AnimatorListener{
    final SingleGoodCardItemViewHolder holder;
    ProgressAnimatorListener(SingleGoodCardItemViewHolder h) { holder = h;}

    @Override
    public void onAnimationStart(Animator animation) {
        holder.isAnimaRunning = true;
        if(holder.mCountProgressBar != null)
            holder.mCountProgressBar.removeCallbacks(holder.mAnimaRunnableForProgress);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The flag is cleared on both end and cancel, so it does not stay true once the animator
        // stops.
        holder.isAnimaRunning = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        holder.isAnimaRunning = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
