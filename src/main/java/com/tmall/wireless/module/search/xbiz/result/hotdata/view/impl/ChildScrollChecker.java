/*
 * Answers the refresh layout's can-child-scroll-up query by passing it to HotDataView's web view
 * adapter, which is non-null whenever this checker is registered.
 */
package com.tmall.wireless.module.search.xbiz.result.hotdata.view.impl;

class ChildScrollChecker implements TMSearchSwipeRefreshLayout.CanChildScrollUpCallback {
    final HotDataView hotDataView;

    ChildScrollChecker(HotDataView hotDataView) {
        this.hotDataView = hotDataView;
    }

    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        return hotDataView.webViewAdapter.canSwipeRefreshChildScrollUp();
    }
}
