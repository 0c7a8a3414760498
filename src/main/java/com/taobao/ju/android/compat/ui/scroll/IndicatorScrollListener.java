/*
 * On each view-tree scroll, keeps a SimpleScrollIndicator in step with its ScrollContainer parent.
 * It may start the one-time enter animation, passes the pull distance to the indicator, and
 * records whether the indicator is fully hidden. The isFullHide value set at the end of one call
 * decides whether the next call sends a pull update.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.taobao.ju.android.compat.ui.scroll.base.ScrollContainer;

class IndicatorScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    final SimpleScrollIndicator indicator;

    IndicatorScrollListener(SimpleScrollIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onScrollChanged() {
        ViewParent parent = indicator.getParent();
        if (parent != null && parent instanceof ScrollContainer) {
            ScrollContainer container = (ScrollContainer) parent;
            if (container.shouldEnterIndicator()) {
                if (indicator.isAnimateOnEnter()) {
                    indicator.animateIn();
                }
            }

            // When the container reports the indicator fully shown, distance 0 is sent instead of
            // the container's value.
            if(indicator.isFullShow(container)){
                indicator.onPullVertical(container.isUserTouching(), 0);
            }else{
                // While hidden, pull updates stop, so the indicator keeps its last state until it
                // is fully shown again.
                if (!indicator.isFullHide) {
                    if (container.shouldAnimateIndicator()) {
                        indicator.onPullVertical(container.isUserTouching(), container.getIndicatorPullDistanceFromTop());
                    }
                }
            }

            // Fully hidden once the pull distance reaches the scroll range; e.g. range 120 and
            // distance 130 give true.
            indicator.isFullHide = container.getIndicatorPullDistanceFromTop() >= indicator.getScrollRange();
        }
    }
}
