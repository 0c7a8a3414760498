/*
 * Handles clicks on a TMListView's get-more footer by putting the list into its loading state and
 * then calling the supplied load-more listener.
 */
package com.tmall.wireless.ui.widget;

import android.view.View;

import com.taobao.ju.android.R;

class ListViewLoadMoreClickListener implements View.OnClickListener {
	
	final TMListView listView;
	
	ListViewLoadMoreClickListener(TMListView tmListView,TMListView.loadMoreListener listener) {
		this.listView = tmListView;
		this.loadMoreListener = listener;
	}
	
	final TMListView.loadMoreListener loadMoreListener;

    @Override
    public void onClick(View v) {
        // Ignored unless the view is the footer, a listener was given and the footer is still
        // clickable.
        if (v.getId() == R.id.list_getmore_foot &&
                loadMoreListener != null &&
                listView.btFooter.isClickable()) {
        	listView.loadMoreOnLoading();
            loadMoreListener.onLoadMore();
        }
    }
}
