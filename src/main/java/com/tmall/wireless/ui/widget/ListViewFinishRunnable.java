/*
 * Runnable that shows a TMListView's finished state, keeping load-more only if the list's rows are
 * at least as tall as the view.
 */
package com.tmall.wireless.ui.widget;

class ListViewFinishRunnable implements Runnable{
	
	final TMListView listView;
	final boolean loadMore ;
	
	ListViewFinishRunnable(TMListView tmListView, boolean loadMore) {
		this.listView = tmListView;
		this.loadMore = loadMore;
	}

	@Override
	public void run() {
		boolean isLoadMore = loadMore;
		try {
	        // Any Throwable while measuring or showing is caught and ignored.
	        if (listView.getListViewTotalHeight() < listView.getMeasuredHeight()) {
				isLoadMore = false;
	        }
			listView.showFinish(isLoadMore);
		} catch (Throwable e) {
		}
	}

}
