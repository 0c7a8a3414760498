/*
 * Extends TRecyclerView with position helpers and header and footer management that forwards to a
 * BaseItemAdapter. setAdapter keeps the adapter only when it is a BaseItemAdapter. Until one is
 * set, every header and footer method does nothing, returns 0 or returns null. The position
 * helpers cast the layout manager to LinearLayoutManager, so they need a linear or grid layout
 * manager.
 */
package com.taobao.ju.android.compat.ui.item.recycler.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.taobao.ju.android.compat.ui.item.recycler.adapter.ItemRecyclerAdapter;
import com.taobao.ju.android.compat.ui.item.recycler.model.FooterItem;
import com.taobao.ju.android.compat.ui.item.recycler.model.HeaderItem;
import com.taobao.uikit.feature.view.TRecyclerView;

/**
 * 封装TRecyclerView
 * <1>列表顶部Header和底部Footer的管理
 */
public class BaseRecyclerView extends TRecyclerView {

	/**
	 * Set only by setAdapter. Passing null or another adapter type later leaves the earlier
	 * BaseItemAdapter here.
	 */
	private BaseItemAdapter mAdapter;
	boolean mIsRefreshing = false;

	
	public BaseRecyclerView(Context context) {
		super(context);
	}

	public BaseRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseRecyclerView(Context context, AttributeSet attrs,
							int defStyle) {
		super(context, attrs, defStyle);
	}

	private void init(Context context) {
		this.setOnTouchListener(new BaseRecyclerTouchListener(this));
	}

	public boolean isFastFling(){
		// True while the list keeps moving on its own after a fling, before it comes to rest.
		return getScrollState() == SCROLL_STATE_SETTLING;
	}

	//返回第一个可见的Item，仅仅是可见，不一定是完全可见
	public int getFirstVisiblePosition() {
		LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
		return manager.findFirstVisibleItemPosition();
	}

	//返回最后一个可见的Item，仅仅是可见，不一定是完全可见
	public int getLastVisiblePosition() {
		LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
		return manager.findLastVisibleItemPosition();
	}

	public int getVisibleCount(){
		int first = getFirstVisiblePosition();
		// Last minus first, clamped at zero. With no items both positions are -1, so the result is
		// 0.
		return Math.max(0, getLastVisiblePosition() - first);
	}

	public void backToTop() {
		// When far down, jumps at once to position 4 so the smooth scroll only animates the last
		// few rows. For example, a first visible position of 40 jumps to 4, then glides to 0.
		if (getFirstVisiblePosition() > 4)
			scrollToPosition(4);
		smoothScrollToPosition(0);
	}

	public void scrollToMixItemTop() {
		int itemIndex = 0;
		if(getAdapter() instanceof ItemRecyclerAdapter) {
			ItemRecyclerAdapter mixItemAdapter = (ItemRecyclerAdapter) getAdapter();
			// Index just past the headers and body plus the adapter's top offset. For example, 1
			// header, 20 body items and offset 2 give 23. Any other adapter scrolls to 0.
			itemIndex = mixItemAdapter.getHeaderCount() + mixItemAdapter.getBodyCount() + mixItemAdapter.getTopOffset();
		}
		this.getLayoutManager().scrollToPosition(itemIndex);
	}

	//假设GridView有5列，要滚动到第6个item，则setSelection(5)
	public void setSelection(int position) {
		getLayoutManager().scrollToPosition(position);
	}

	public void smoothScrollToPositionFromTop(int position) {
		smoothScrollToPosition(position);
	}


	/**
	 * list headerview-footerview
	 */

	public int getHeaderViewsCount() {
		return mAdapter != null ? mAdapter.getHeaderCount() : 0;
	}

	public int getFooterViewsCount() {
		return mAdapter != null ? mAdapter.getFooterCount() : 0;
	}

	public void addHeaderView(final HeaderItem headerItem) {
		if (mAdapter != null)
			mAdapter.addHeader(headerItem);
	}

	public void removeHeaderView() {
		if (mAdapter != null) {
			mAdapter.removeByKey("key_data_header");
		}
	}

	public void addFooterView(final FooterItem footerItem) {
		if (mAdapter != null) {
			mAdapter.addFooter(footerItem);
		}
	}

	public void removeFooterView() {
		if (mAdapter != null) {
			mAdapter.removeByKey("key_data_footer");
		}
	}

	public RecyclerView.ViewHolder getHeaderViewHolder() {
		return mAdapter != null ? mAdapter.headerViewHolder:null;
	}

	public RecyclerView.ViewHolder getFooterViewHolder() {
		// The adapter keeps the header holder, but the footer holder is looked up by position and
		// is null when the footer row is not laid out.
		return mAdapter != null ? findViewHolderForPosition(mAdapter.getFooterPosition()):null;
	}

	public void notifyHeaderItemChanged(){
		if(mAdapter == null)
			return;
		int position = mAdapter.getHeaderPosition();
		getAdapter().notifyItemChanged(position);
	}

	public void notifyFooterItemChanged(){
		if(mAdapter == null)
			return;
		int position = mAdapter.getFooterPosition();
		mAdapter.notifyItemChanged(position);
	}




	public void setRefreshing(boolean refreshing) {
		mIsRefreshing = refreshing;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if(adapter != null && adapter instanceof BaseItemAdapter)
			mAdapter = (BaseItemAdapter) adapter;
		
		super.setAdapter(adapter);
	}


}
