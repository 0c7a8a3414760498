/*
 * Runnable that tells a TMExpandableListView to show its finished state, keeping the requested
 * load-more flag only when the list's content is at least as tall as the view itself.
 */
package com.tmall.wireless.ui.widget;

class ExpandableFinishRunnable implements Runnable{

    final TMExpandableListView listView;
    final boolean loadMore ;

    ExpandableFinishRunnable(TMExpandableListView tmExpandableListView, boolean loadMore) {
        this.listView = tmExpandableListView;
        this.loadMore = loadMore;
    }

    @Override
    public void run() {
        boolean isLoadMore = loadMore;
        try {
            // Content shorter than the view turns load-more off; any Throwable from measuring or
            // showing is caught and ignored.
            if (listView.getListViewTotalHeight() < listView.getMeasuredHeight()) {
                isLoadMore = false;
            }
            listView.showFinish(isLoadMore);
        } catch (Throwable e) {
        }
    }

}
