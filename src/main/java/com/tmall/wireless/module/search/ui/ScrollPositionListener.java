/*
 * Tracks how a RecyclerView scrolls and drives the quick-return header of a
 * TMSearchResultQuickReturnList from it. On each scroll it stores the first visible and first
 * completely visible item positions in the list's visibleState. It then compares the first visible
 * position with the previous one to slide the header out or back. It forwards both callbacks to
 * the list's outerScrollListener and keeps a running total of vertical pixels scrolled.
 */
package com.tmall.wireless.module.search.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class ScrollPositionListener extends RecyclerView.OnScrollListener {
	final TMSearchResultQuickReturnList quickReturnList;
	ScrollPositionListener(final TMSearchResultQuickReturnList quickReturnList) {
		this.quickReturnList = quickReturnList;
	}
	/**
	 * Holds the last first-visible position seen, clamped to 0. Direction is judged against it, so
	 * the header reacts only when an item boundary is crossed, not on every pixel.
	 */
	int prevVisiablePosition = 0;
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		if (quickReturnList.outerScrollListener != null) {
			quickReturnList.outerScrollListener.onScrollStateChanged(recyclerView, newState);
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);


		RecyclerView.LayoutManager layoutManager = quickReturnList.getLayoutManager();
		if (layoutManager instanceof StaggeredGridLayoutManager) {
			StaggeredGridLayoutManager sgLayoutManag = (StaggeredGridLayoutManager)layoutManager;
			// Staggered grids report one position per span; only span 0's entry is kept.
			int[] first = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
			quickReturnList.visibleState.firstVisiblePosition = sgLayoutManag.findFirstVisibleItemPositions(first)[0];
			int[] firstCompletely = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
			quickReturnList.visibleState.firstCompletelyVisiblePositon = sgLayoutManag.findFirstCompletelyVisibleItemPositions(firstCompletely)[0];
		} else if (layoutManager instanceof LinearLayoutManager) {
			LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
			quickReturnList.visibleState.firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
			quickReturnList.visibleState.firstCompletelyVisiblePositon = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
		}

		// Example: previous 3, now 5 means the content moved up, so the header is moved to
		// -headHeight. The movingDir check makes the move happen once per direction change rather
		// than on every callback.
		if (quickReturnList.visibleState.firstVisiblePosition > prevVisiablePosition) {
			if (quickReturnList.movingDir != TMSearchResultQuickReturnList.MOVING_UPWARDS) {
				quickReturnList.moveHead(-quickReturnList.headHeight, true);
				quickReturnList.movingDir = TMSearchResultQuickReturnList.MOVING_UPWARDS;
			}
		} else if (quickReturnList.visibleState.firstVisiblePosition < prevVisiablePosition) {
			if (quickReturnList.movingDir != TMSearchResultQuickReturnList.MOVING_DOWNWARDS) {
				quickReturnList.moveHead(0, true);
				quickReturnList.movingDir = TMSearchResultQuickReturnList.MOVING_DOWNWARDS;
			}
		}

		// The find methods return RecyclerView.NO_POSITION (-1) when no item is visible; clamping
		// keeps that from counting as an upward scroll.
		prevVisiablePosition = quickReturnList.visibleState.firstVisiblePosition >= 0 ? quickReturnList.visibleState.firstVisiblePosition : 0;

		if (quickReturnList.outerScrollListener != null) {
			quickReturnList.outerScrollListener.onScrolled(recyclerView, dx, dy);
		}
		// Sums dy into a pixel offset that the layout-manager positions do not provide.
		quickReturnList.absScrolledPos += dy;
	}
}
