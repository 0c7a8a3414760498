/*
 * Keeps a Tab1ScrollIndicator in step with its ScrollContainer parent on each view-tree scroll. It
 * checks the indicator's one-shot enter flag before asking the container whether to enter, reports
 * the pull distance unless the indicator is already hidden, updates isFullHide and then redraws.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.taobao.ju.android.compat.ui.scroll.base.ScrollContainer;

class Tab1ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    final Tab1ScrollIndicator indicator;

    Tab1ScrollListener(Tab1ScrollIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onScrollChanged() {
        ViewParent parent = indicator.getParent();
        if (parent != null && parent instanceof ScrollContainer) {
            ScrollContainer container = (ScrollContainer) parent;
            if (indicator.isAnimateOnEnter()) {
                if (container.shouldEnterIndicator()) {
                    indicator.animateIn();
                }
            }
            
            // When fully shown, distance 0 is reported so that the items settle in their expanded
            // state.
            if(indicator.isFullShow(container)){
                indicator.onPullVertical(container.isUserTouching(), 0);
            }else{
                if (!indicator.isFullHide) {
                    if (container.shouldAnimateIndicator()) {
                        indicator.onPullVertical(container.isUserTouching(), container.getIndicatorPullDistanceFromTop());
                    }
                }
            }

            // Fully hidden once the pull distance reaches the scroll range; e.g. height 100,
            // remain height 40 and distance 60 give true.
            indicator.isFullHide = container.getIndicatorPullDistanceFromTop() >= indicator.getScrollRange();

            // A redraw is needed because onDraw's triangle and line depend on isFullHide and on
            // the distance just stored.
            indicator.invalidate();
        }
    }
}
