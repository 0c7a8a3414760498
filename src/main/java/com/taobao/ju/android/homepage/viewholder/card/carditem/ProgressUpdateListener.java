/*
 * Drives the holder's progress bar from an integer animator, switching the progress source at a
 * threshold and updating the sold-percentage label on each frame.
 */
package com.taobao.ju.android.homepage.viewholder.card.carditem;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    final SingleGoodCardItemViewHolder holder;
    ProgressUpdateListener(SingleGoodCardItemViewHolder h) { holder = h;}

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or this cast throws ClassCastException.
        int process = (Integer) animation.getAnimatedValue();
        if(holder.mCountProgressBar != null) {
            // Values up to 9 use SOURCE_RED_CLIP and larger values use SOURCE_RED_SCALE; for
            // example, 9 keeps the clip source and 10 switches to scale. The check only resets the
            // source when it changes.
            if(process <= 9) {
                if(holder.mProgressSource != SingleGoodCardItemViewHolder.SOURCE_RED_CLIP)
                    holder.setProgressSource(SingleGoodCardItemViewHolder.SOURCE_RED_CLIP);
            } else {
                if(holder.mProgressSource != SingleGoodCardItemViewHolder.SOURCE_RED_SCALE)
                    holder.setProgressSource(SingleGoodCardItemViewHolder.SOURCE_RED_SCALE);
            }
            holder.mCountProgressBar.setProgress(process);
            if(holder.mProgressInnerText != null)
                holder.mProgressInnerText.setText("已售" + String.valueOf(process) + "%");
        }
    }

}
