/*
 * Clears focus from the currently focused view of a filter screen when the user starts dragging
 * its list.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;
import android.widget.AbsListView;

class FilterScrollListener implements AbsListView.OnScrollListener {
    final FilterFragment fragment;

    FilterScrollListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 1 is SCROLL_STATE_TOUCH_SCROLL; flinging and idle leave focus alone, and nothing
        // happens when no view in the activity holds focus.
        if (scrollState == 1) {
            View focusView = this.fragment.getActivity().getCurrentFocus();
            if (focusView != null) {
                focusView.clearFocus();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
