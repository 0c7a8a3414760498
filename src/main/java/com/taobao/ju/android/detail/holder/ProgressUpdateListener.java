/*
 * On each frame of ZhongrenHolder's runner animation, moves the runner and the percentage label.
 * The animated value is the runner's left margin in pixels. The label follows it only inside two
 * bands of the fixed percent given at construction.
 */
package com.taobao.ju.android.detail.holder;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ZhongrenHolder holder;
    final int percent;

    public void onAnimationUpdate(ValueAnimator valueanimator) {
        int margin = ((Integer)valueanimator.getAnimatedValue()).intValue();
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)holder.runLayout.getLayoutParams();
        layoutparams.leftMargin = margin;
        holder.runLayout.setLayoutParams(layoutparams);
        android.widget.RelativeLayout.LayoutParams ratioParams = (android.widget.RelativeLayout.LayoutParams)holder.ratioText.getLayoutParams();
        int textWidth = holder.ratioText.getWidth();
        // From 31 to 70 percent the label sits just left of the runner. For example, margin 130
        // and text width 40 give 90. While the margin is not larger than the text width, the label
        // is not moved.
        if(percent > 30 && percent <= 70) {
            if(margin - textWidth > 0) {
                ratioParams.leftMargin = margin - textWidth;
                holder.ratioText.setLayoutParams(ratioParams);
            }
        } else
        if(percent > 70 && percent <= 99 && margin < holder.progressBarWidth / 2) {
            ratioParams.leftMargin = margin - textWidth / 2;
            holder.ratioText.setLayoutParams(ratioParams);
        }
    }

    ProgressUpdateListener(ZhongrenHolder zhongrenholder, int progress) {
        holder = zhongrenholder;
        percent = progress;
    }
}
