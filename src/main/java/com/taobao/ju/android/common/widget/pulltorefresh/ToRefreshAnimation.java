/*
 * Animates the pulled content from its start offset mFrom to mTotalDragDistance while moving the
 * header's drag percent from mFromDragPercent toward 1. Each frame turns the absolute target top
 * into a relative shift for setTargetOffsetTop.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ToRefreshAnimation extends Animation{
    ToRefreshAnimation(PullRefreshLayout pullRefreshLayout) {
        layout = pullRefreshLayout;
    }

    final PullRefreshLayout layout;
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: mFrom 40, mTotalDragDistance 120, time 0.5 gives targetTop 80.
        int targetTop = layout.mFrom + (int) ((layout.mTotalDragDistance - layout.mFrom) * interpolatedTime);
        int offset = targetTop - layout.mTarget.getTop();
        layout.mCurrentDragPercent = layout.mFromDragPercent - (layout.mFromDragPercent - 1.f) * interpolatedTime;
        layout.mRefreshHeaderView.setPercent(layout.mCurrentDragPercent, false);

        layout.setTargetOffsetTop(offset, false);
    }
}
