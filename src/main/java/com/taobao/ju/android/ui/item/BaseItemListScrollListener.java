/*
 * Relays list scroll events to the fragment's adapter and drives paging through the fragment's
 * loading flags. Scroll state changes go to the adapter and are stored on the fragment. Each
 * scroll updates the back-to-top button, the count tip and the scroll position. It also shows the
 * "all loaded" notice once and starts the next page load near the end of the list.
 */
package com.taobao.ju.android.ui.item;

import android.widget.AbsListView;

import com.taobao.ju.android.sdk.util.ToastUtil;

/**
 * item列表滚动监听
 */
class BaseItemListScrollListener implements AbsListView.OnScrollListener {

    final BaseJuItemListFragment this$0;

    BaseItemListScrollListener(BaseJuItemListFragment basejuitemlistfragment) {
        this$0 = basejuitemlistfragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (this$0.mListView == null) {
            return;
        }
        // A fling that the list does not report as fast is passed on as an ordinary touch scroll.
        if (scrollState == SCROLL_STATE_FLING && !this$0.mListView.isFastFling()) {
            scrollState = SCROLL_STATE_TOUCH_SCROLL;
        }
        if (this$0.mAdapter != null) {
            this$0.mAdapter.onScrollStateChanged(this$0.mListView, scrollState);
        }
        this$0.mListViewScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this$0.setBackTopImgVisibility(firstVisibleItem);
        this$0.mListScrollPosition = firstVisibleItem;
        // The notice fires only once, tracked by mNoMoreDataTipShowed. Requiring firstVisibleItem
        // > 0 means the list must have scrolled away from the top.
        if (!this$0.mNotAutoLoad && this$0.mIsLastItem && !this$0.mNoMoreDataTipShowed && firstVisibleItem + visibleItemCount >= totalItemCount && firstVisibleItem > 0) {
            ToastUtil.showShortToast(this$0.getActivity(), "已经加载完毕");
            this$0.removeLoadMoreFooter();
            this$0.mNoMoreDataTipShowed = true;
        }
        if (!this$0.mDisableTips && this$0.mAdapter != null) {
            this$0.mListView.updateNumTip(firstVisibleItem, this$0.mAdapter.getCount(), false);
        }
        // Loading starts when the visible window comes within 5 rows of the end. For example, 20 +
        // 8 + 5 ≥ 33.
        if (!this$0.mNotAutoLoad && !this$0.mIsLoading && totalItemCount != 0 && !this$0.mIsLastItem && this$0.mAdapter != null && !this$0.mAdapter.hasPenddingDataNotShowing() && firstVisibleItem + visibleItemCount + 5 >= totalItemCount) {
            // Nothing is loaded when every row is already visible.
            if (visibleItemCount != totalItemCount) {
                this$0.addLoadMoreFooter();
                this$0.loadData(false);
            }
        }
    }
}
