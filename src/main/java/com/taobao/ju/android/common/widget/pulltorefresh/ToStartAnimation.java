/*
 * Animates the pulled content from offset mFrom back to top 0 while the header's drag percent
 * falls linearly from mFromDragPercent to 0. Each frame applies only the difference from the
 * content's current top.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ToStartAnimation extends Animation{
    ToStartAnimation(PullRefreshLayout pullRefreshLayout) {
        layout = pullRefreshLayout;
    }

    final PullRefreshLayout layout;
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: mFrom 100 at time 0.25 gives 100 - 25 = 75, and 0 at time 1.
        int targetTop =  layout.mFrom - (int) (layout.mFrom * interpolatedTime);
        float targetDragPercent = layout.mFromDragPercent * (1.0f - interpolatedTime);
        int offset = targetTop - layout.mTarget.getTop();

        layout.mCurrentDragPercent = targetDragPercent;
        layout.mRefreshHeaderView.setPercent(layout.mCurrentDragPercent,true);
        layout.setTargetOffsetTop(offset, false);
    }
}
