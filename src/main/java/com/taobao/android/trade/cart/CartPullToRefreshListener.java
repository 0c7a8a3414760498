/*
 * Handles pull gestures on a CartFragment's list by reading and writing the fragment's fields
 * directly. Pull-down reloads the current tab, or mDefaultTabType when there is no tab view,
 * passing true. Pull-up asks for the next page, passing false, and works only on the all-items
 * tab. The engine's end-page state decides between paging and applying a finished preload.
 */
package com.taobao.android.trade.cart;

import android.widget.Toast;

import com.taobao.android.trade.cart.uikit.feature.features.PullToRefreshFeature;
import com.taobao.android.trade.cart.utils.TaoLog;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

class CartPullToRefreshListener implements
        PullToRefreshFeature.OnPullToRefreshListener {

    final CartFragment fragment;

    CartPullToRefreshListener(CartFragment cartFragment) {
        fragment = cartFragment;
        if (!Boolean.FALSE.booleanValue())
            return;
        String.valueOf(Verifier.class);
    }

    @Override
    public void onPullDownToRefresh() {
        // In edit mode a refresh is refused: the indicator is closed and a toast is shown.
        if (fragment.mIsEditStatus) {
            fragment.mPullToRefresh.onPullRefreshComplete();
            Toast.makeText(fragment.mActivity, "\u5BF9\u4E0D\u8D77\uFF0C\u7F16\u8F91\u672A\u5B8C\u6210\u65E0\u6CD5\u5237\u65B0", 0).show();
        } else if (!fragment.getPreLoad()) {
            if (fragment.mTabView != null) {
                fragment.queryData(fragment.mTabView.getTabType(), true);
                TaoLog.Logd(CartFragment.TAG, "\u4E0B\u62C9\u5237\u65B0");
            } else {
                fragment.queryData(fragment.mDefaultTabType, true);
                TaoLog.Logd(CartFragment.TAG, "\u4E0B\u62C9\u5237\u65B0");
            }
        } else {
            fragment.mPullToRefresh.onPullRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh() {
        // Paging applies only to QUERYTYPE_ALL. With no tab view, or on any other tab, the gesture
        // ends at once.
        if (fragment.mTabView == null || fragment.mTabView.getTabType() != CartQueryType.QUERYTYPE_ALL) {
            fragment.mPullToRefresh.onPullRefreshComplete();
            return;
        }
        if (fragment.mIsEditStatus) {
            fragment.mPullToRefresh.onPullRefreshComplete();
            Toast.makeText(fragment.mActivity, "\u5BF9\u4E0D\u8D77\uFF0C\u7F16\u8F91\u672A\u5B8C\u6210\u65E0\u6CD5\u52A0\u8F7D\u4E0B\u4E00\u9875", 0).show();
        } else if (fragment.mDoFirstQuery) {
            fragment.mPullToRefresh.onPullRefreshComplete();
        } else if (!CartEngine.getInstance().isEndPage()) {
            if (!fragment.getPreLoad())
                if (fragment.mTabView != null) {
                    // Only the tab-view branch marks the indicator as up-refreshing before
                    // querying.
                    fragment.mPullToRefresh.setIsUpRefreshing();
                    fragment.queryData(fragment.mTabView.getTabType(), false);
                    TaoLog.Logd(CartFragment.TAG, "\u4E0A\u62C9\u52A0\u8F7D\u4E0B\u4E00\u9875");
                } else {
                    fragment.queryData(fragment.mDefaultTabType, false);
                    TaoLog.Logd(CartFragment.TAG, "\u4E0A\u62C9\u52A0\u8F7D\u4E0B\u4E00\u9875");
                }
        } else {
            fragment.mPullToRefresh.onPullRefreshComplete();
            // At the last page, a successful preload is applied here: the data is set and the UI
            // redrawn. The flag is then cleared, so the preload is used once.
            if (fragment.mPreLoadSuccess) {
                TaoLog.Logd(CartFragment.TAG, "2\u9884\u52A0\u8F7D\u6210\u529F\uFF0C\u5FFD\u7565\u4E0A\u62C9\u5237\u65B0");
                fragment.setData();
                fragment.updateUI(true);
                fragment.mPreLoadSuccess = false;
            } else {
                TaoLog.Logd(CartFragment.TAG, "\u5DF2\u7ECF\u662F\u6700\u540E\u4E00\u9875\uFF0C\u5FFD\u7565\u4E0A\u62C9\u5237\u65B0");
            }
        }
    }
}
