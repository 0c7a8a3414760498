/*
 * Moves the run icon and the percentage label along the progress bar on each frame of the slide
 * animator started in ZhongrenHolder.updateProgress. The animated pixel offset becomes the run
 * container's left margin.
 */
package com.taobao.ju.android.detail.sections;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class RunAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ZhongrenHolder holder;
    final int percent;

    RunAnimatorUpdateListener(ZhongrenHolder holder, int percent) {
        this.holder = holder;
        this.percent = percent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mRunContainer
                .getLayoutParams();
        params.leftMargin = animatedValue;
        holder.mRunContainer.setLayoutParams(params);

        RelativeLayout.LayoutParams ratioParams = (RelativeLayout.LayoutParams) holder.mRatioText
                .getLayoutParams();
        int ratioTextWidth = holder.mRatioText.getWidth();
        // From 31 to 70 percent the label trails the icon with its right edge at the offset:
        // offset 150 and width 60 give margin 90. It stays put until the offset exceeds its width.
        if (percent > 30 && percent <= 70) {
            if (animatedValue - ratioTextWidth > 0) {
                ratioParams.leftMargin = animatedValue - ratioTextWidth;
                holder.mRatioText.setLayoutParams(ratioParams);
            }
        } else if (percent > 70 && percent <= 99) {
            // From 71 to 99 percent the label centres on the offset, but only while the offset is
            // in the bar's left half.
            if (animatedValue < holder.mProgressbarWidth / 2) {
                ratioParams.leftMargin = animatedValue - ratioTextWidth / 2;
                holder.mRatioText.setLayoutParams(ratioParams);
            }
        }

    }
}
