/*
 * Animation that returns the target from mFrom to top 0 and the drag percent to 0. For example,
 * mFrom 200 at time 0.25 gives 150. The header is invalidated on each step.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ResetToStartAnimation extends Animation {
    final PullRefreshLayout layout;

    ResetToStartAnimation(PullRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        int targetTop = layout.mFrom - (int) (layout.mFrom * interpolatedTime);
        float targetPercent = layout.mFromDragPercent * (1.0f - interpolatedTime);
        // The offset is relative to the current top, so only the remaining step is applied.
        int offset = targetTop - layout.mTarget.getTop();
        layout.mCurrentDragPercent = targetPercent;
        layout.mRefreshHeaderView.setPercent(layout.mCurrentDragPercent,true);
        layout.setTargetOffsetTop(offset, false);
    }
}
