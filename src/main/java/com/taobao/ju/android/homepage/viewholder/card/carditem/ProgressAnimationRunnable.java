/*
 * Wraps the single-good holder's progress bar animation in a Runnable so that it can be scheduled
 * and started later.
 */
package com.taobao.ju.android.homepage.viewholder.card.carditem;

//进度条动画
class ProgressAnimationRunnable implements Runnable {
    final SingleGoodCardItemViewHolder holder;
    ProgressAnimationRunnable(SingleGoodCardItemViewHolder h) { holder = h;}

    @Override
    public void run() {
        holder.realDoSpecialAnimationForProgress();
    }
}
