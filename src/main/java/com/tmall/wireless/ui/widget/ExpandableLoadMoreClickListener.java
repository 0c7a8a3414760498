/*
 * Click listener for the expandable list's get-more footer: a click switches the list into its
 * loading state and then asks the supplied listener for more data.
 */
package com.tmall.wireless.ui.widget;

import android.view.View;

import com.taobao.ju.android.R;

class ExpandableLoadMoreClickListener implements View.OnClickListener {

    final TMExpandableListView listView;

    ExpandableLoadMoreClickListener(TMExpandableListView tmExpandableListView,TMExpandableListView.loadMoreListener listener) {
        this.listView = tmExpandableListView;
        this.loadMoreListener = listener;
    }

    final TMExpandableListView.loadMoreListener loadMoreListener;

    @Override
    public void onClick(View v) {
        // All three must hold: the clicked view is the footer, a listener exists and the footer is
        // still clickable; with a null listener clicks do nothing.
        if (v.getId() == R.id.list_getmore_foot &&
                loadMoreListener != null &&
                listView.btFooter.isClickable()) {
            listView.loadMoreOnLoading();
            loadMoreListener.onLoadMore();
        }
    }
}
