package com.taobao.ju.android.detail.holder;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/**
 * Each frame moves the runner by its left margin. In the 31 to 99 bands the ratio text follows it.
 */
class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ZhongrenHolder holder;
    final int percent;

    public void onAnimationUpdate(ValueAnimator valueanimator) {
        int i = ((Integer)valueanimator.getAnimatedValue()).intValue();
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)holder.runLayout.getLayoutParams();
        layoutparams.leftMargin = i;
        holder.runLayout.setLayoutParams(layoutparams);
        android.widget.RelativeLayout.LayoutParams layoutparams1 = (android.widget.RelativeLayout.LayoutParams)holder.ratioText.getLayoutParams();
        int j = holder.ratioText.getWidth();
        if(percent > 30 && percent <= 70) {
            // From 31 to 70 the text's right edge tracks the runner, but only once the margin is
            // larger than the text width. For example, margin 120 and width 80 give 40, so the
            // margin is never negative.
            if(i - j > 0) {
                layoutparams1.leftMargin = i - j;
                holder.ratioText.setLayoutParams(layoutparams1);
            }
        } else
        if(percent > 70 && percent <= 99 && i < holder.progressBarWidth / 2) {
            layoutparams1.leftMargin = i - j / 2;
            holder.ratioText.setLayoutParams(layoutparams1);
        }
    }

    ProgressUpdateListener(ZhongrenHolder zhongrenholder, int i) {
        holder = zhongrenholder;
        percent = i;
    }
}
