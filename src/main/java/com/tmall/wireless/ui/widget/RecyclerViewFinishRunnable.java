/*
 * Runnable that shows a TMRecyclerView's finished state, asking the view whether its content is
 * shorter than one screen before keeping load-more.
 */
package com.tmall.wireless.ui.widget;

class RecyclerViewFinishRunnable implements Runnable {

    final TMRecyclerView recyclerView;
    final boolean loadMore;

    RecyclerViewFinishRunnable(TMRecyclerView tmRecyclerView, boolean loadMore) {
        this.recyclerView = tmRecyclerView;
        this.loadMore = loadMore;
    }

    @Override
    public void run() {
        boolean isLoadMore = loadMore;
        try {
            // shortThanOneScreen is queried only when load-more was requested; any Throwable is
            // caught and ignored.
            if (loadMore && recyclerView.shortThanOneScreen()) {
                isLoadMore = false;
            }
            recyclerView.showFinish(isLoadMore);
        } catch (Throwable e) {
        }
    }

}
