package com.taobao.ju.android.homepage.viewholder.card.carditem;

import com.taobao.ju.android.homepage.widget.rotarynumber.RotaryNumberItemView;

/**
 * Rotary listener that keeps the holder's number animation state in sync
 * and drops pending number animation callbacks on start and end.
 */
class RotaryAnimaListener implements RotaryNumberItemView.RotaryListener {

    /**
     * Holder whose isAnimaRunning flag and mNumberView callbacks this listener drives.
     */
    final SingleGoodCardItemViewHolder holder;

    RotaryAnimaListener(SingleGoodCardItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRotaryStart() {
        holder.isAnimaRunning = true;
        if (null != holder.mNumberView) {
            // Drops any posted mAnimaRunnableForNumber so it does not fire while the rotary
            // animation runs.
            holder.mNumberView.removeCallbacks(holder.mAnimaRunnableForNumber);
        }
    }

    @Override
    public void onRotaryEnd() {
        holder.isAnimaRunning = false;
        if (null != holder.mNumberView) {
            holder.mNumberView.removeCallbacks(holder.mAnimaRunnableForNumber);
        }
    }

    /**
     * Only clears the flag; a posted mAnimaRunnableForNumber stays queued.
     */
    @Override
    public void onRotaryCancel() {
        holder.isAnimaRunning = false;
    }

}
