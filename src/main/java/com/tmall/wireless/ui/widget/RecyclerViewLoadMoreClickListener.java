/*
 * Click listener for a TMRecyclerView's get-more footer that moves the view into its loading state
 * before asking the LoadMoreListener for more data.
 */
package com.tmall.wireless.ui.widget;

import android.view.View;

import com.taobao.ju.android.R;

class RecyclerViewLoadMoreClickListener implements View.OnClickListener {
    final TMRecyclerView recyclerView;

    RecyclerViewLoadMoreClickListener(TMRecyclerView tmRecyclerView, TMRecyclerView.LoadMoreListener listener) {
        this.recyclerView = tmRecyclerView;
        this.loadMoreListener = listener;
    }

    final TMRecyclerView.LoadMoreListener loadMoreListener;

    @Override
    public void onClick(View v) {
        // A click does nothing unless it hits the footer, a listener is set and btFooter is
        // clickable; loading is shown before onLoadMore runs.
        if (v.getId() == R.id.list_getmore_foot &&
                loadMoreListener != null &&
                recyclerView.btFooter.isClickable()) {
            recyclerView.loadMoreOnLoading();
            loadMoreListener.onLoadMore();
        }
    }
}
