/*
 * Animation that moves the layout's target from mFrom to mTotalDragDistance while easing the drag
 * percent from mFromDragPercent to 1.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the target from its current offset to the refreshing position.
 */
class MoveToRefreshAnimation extends Animation {
    final PullRefreshLayout layout;

    MoveToRefreshAnimation(PullRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        int targetTop = 0;
        int endTarget = layout.mTotalDragDistance;
        // Linear interpolation: for example, with mFrom 40, a distance of 200 and time 0.5, the
        // target top is 120. The offset is relative to the current top, so setTargetOffsetTop
        // receives only the step needed.
        targetTop = (layout.mFrom + (int)((endTarget - layout.mFrom) * interpolatedTime));
        int offset = targetTop - layout.mTarget.getTop();
        layout.mCurrentDragPercent = layout.mFromDragPercent - (layout.mFromDragPercent - 1.0f) * interpolatedTime;
        layout.mRefreshHeaderView.setPercent(layout.mCurrentDragPercent,false);
        layout.setTargetOffsetTop(offset, false);
    }
}
