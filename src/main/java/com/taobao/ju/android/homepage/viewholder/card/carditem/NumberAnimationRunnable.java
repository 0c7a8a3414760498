/*
 * Wraps the single-good holder's number rolling animation in a Runnable so that it can be
 * scheduled and started later.
 */
package com.taobao.ju.android.homepage.viewholder.card.carditem;

//数字滚动
class NumberAnimationRunnable implements Runnable {
    final SingleGoodCardItemViewHolder holder;
    NumberAnimationRunnable(SingleGoodCardItemViewHolder h) { holder = h;}

    @Override
    public void run() {
        holder.realDoSpecialAnimationForNumber();
    }
}
