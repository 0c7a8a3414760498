/*
 * Keeps the item list fragment in step with list scrolling. On a scroll-state change, it stores
 * the state and forwards it to the list's number tip and the adapter. It also tells each banner
 * block whether to hold its auto-advance. On each scroll, it updates the back-to-top button, the
 * stored position and the number tip. It also shows a one-time end-of-data toast and tracks the
 * sort view's position for the TODAY list. When the user nears the end, it loads the next page or
 * adds a click-to-load footer. All of this state lives in fields of the fragment.
 */
package com.taobao.ju.android.ui.item;

import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.box.extra.BannerBlock;
import com.taobao.ju.android.common.config.SwitchHolder;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.ju.android.sdk.utils.MessageUtil;
import com.taobao.ju.android.ui.item.adapter.ItemBaseAdapter;
import com.taobao.verify.Verifier;

import java.util.Iterator;

class ItemListScrollListener implements AbsListView.OnScrollListener {
    final JuItemListFragment fragment;

    ItemListScrollListener(JuItemListFragment juitemlistfragment)
    {
        this.fragment = juitemlistfragment;
        if(Boolean.FALSE.booleanValue())
            String.valueOf(Verifier.class);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // The raw state is stored before any adjustment. So the fragment still sees a fling (2)
        // even when the adapter is told the list is touch scrolling.
        fragment.mListViewScrollState = scrollState;
        if(fragment.mListView != null)
        {
            fragment.mListView.onScrollStateChangedForNumTip(view, scrollState);
            // The list may not judge a fling (2) to be fast. In that case the fling is downgraded
            // to a touch scroll (1) before it reaches the adapter.
            if(scrollState == 2)
            {
                int fixedState = scrollState;
                if(!fragment.mListView.isFastFling())
                    fixedState = 1;
                scrollState = fixedState;
            }
            if(fragment.mAdapter != null)
                fragment.mAdapter.onScrollStateChanged(fragment.mListView, scrollState);
            int blockFlags = fragment.mBlockFlags;
            int bannerFlag = com.taobao.ju.android.ui.item.JuItemListFragment.PAGEBLOCK_BANNER;
            // Banner blocks are visited only when the banner bit is set in the fragment's block
            // flags.
            if((blockFlags & bannerFlag) == bannerFlag)
            {
                Iterator iterator = fragment.mBlocks.iterator();
                do
                {
                    if(!iterator.hasNext())
                        break;
                    PageBlock pageBlock = (PageBlock)iterator.next();
                    if(pageBlock instanceof BannerBlock)
                    {
                        boolean delayed = true;
                        boolean delayAutoNext;
                        // Auto-advance is delayed whenever the list is moving. When the list is
                        // idle (0), it is delayed only if the first visible row is at or past the
                        // first non-header row. For example, first visible 3 with 2 headers gives
                        // 1, so the banner is delayed. First visible 0 with 2 headers gives -2, so
                        // it is not.
                        if(scrollState != 0)
                            delayAutoNext = true;
                        else
                            delayAutoNext = false;
                        if(!delayAutoNext)
                            if(fragment.mListView.getFirstVisiblePosition() - fragment.mListView.getHeaderViewsCount() >= 0)
                                delayAutoNext = delayed;
                            else
                                delayAutoNext = false;
                        ((BannerBlock)pageBlock).setDelayAutoNext(delayAutoNext);
                    }
                } while(true);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // 显示回到顶部按钮
        fragment.setBackTopImgVisibility(firstVisibleItem);
        fragment.mListScrollPosition = firstVisibleItem;
        if(fragment.mAdapter != null)
            fragment.mListView.updateNumTip(firstVisibleItem, fragment.mAdapter.getCount(), false);
        if(!fragment.mNotAutoLoad)
        {
            // After the last page, reaching the bottom shows the toast and removes the load-more
            // footer. mNoMoreDataTipShowed stops this from repeating.
            if(fragment.mIsLastItem && !fragment.mNoMoreDataTipShowed)
                if(firstVisibleItem + visibleItemCount >= totalItemCount)
                {
                    MessageUtil.showShortToast(fragment.getActivity(), "\u5DF2\u7ECF\u52A0\u8F7D\u5B8C\u6BD5");
                    fragment.removeLoadMoreFooter();
                    fragment.mNoMoreDataTipShowed = true;
                }
            if(fragment.mItemListType == ItemListType.TODAY && view != null && fragment.mSortView != null && view.getAdapter() != null && (view.getAdapter() instanceof HeaderViewListAdapter))
            {
                HeaderViewListAdapter adapter = (HeaderViewListAdapter)view.getAdapter();
                if(adapter.getWrappedAdapter() instanceof ItemBaseAdapter)
                {
                    // A row of view type 4 marks the sort view's position. Scrolling above that
                    // position hides the sort view (GONE). Scrolling at or below it marks the sort
                    // view visible, unless no position (-1) has been recorded yet.
                    int viewType = adapter.getItemViewType(firstVisibleItem);
                    if(viewType == 4)
                        fragment.mSortViewPosition = firstVisibleItem;
                    if(firstVisibleItem < fragment.mSortViewPosition)
                    {
                        fragment.mSortView.setVisibility(8);
                        fragment.mSortViewVisiable = false;
                    } else
                    if(fragment.mSortViewPosition != -1)
                        fragment.mSortViewVisiable = true;
                }
            }
            // Loading starts five rows early. With 10 rows visible from row 20, 2 headers and 40
            // rows in total, 20+10+2+5 = 37 < 40, so nothing happens. From row 23 the sum reaches
            // 40. Loading is skipped while a load is running, after the last page, while the
            // adapter holds pending data, or when every row is on screen.
            if(!fragment.mIsLoading && totalItemCount != 0 && !fragment.mIsLastItem && fragment.mListView != null && fragment.mAdapter != null && !fragment.mAdapter.hasPenddingDataNotShowing() && firstVisibleItem + visibleItemCount + fragment.mListView.getHeaderViewsCount() + 5 >= totalItemCount && visibleItemCount != totalItemCount)
                if(AndroidUtil.networkStatusOK(AliApplicationAdapter.getApplication().getApplicationContext()))
                {
                    // Integer.MAX_VALUE is passed as the argument. Below the returned page count
                    // the next page loads automatically. At or above it, only the footer is added,
                    // with argument 1, and no data is loaded here.
                    int pageSizeWithoutClickToLoad = SwitchHolder.getInstance().getPageSizeWithoutClickToLoad(0x7fffffff);
                    if(fragment.mCurrPage < pageSizeWithoutClickToLoad)
                    {
                        // 让用户看到正在加载
                        fragment.addLoadMoreFooter();
                        fragment.loadData(false);
                    } else
                    {
                        // 点击加载更多
                        fragment.addLoadMoreFooter(1);
                    }
                }
        }
    }
}
