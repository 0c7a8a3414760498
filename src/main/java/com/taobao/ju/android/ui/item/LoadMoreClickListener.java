/*
 * Handles clicks on the footer under the item list, choosing its action from the fragment's
 * mNoMoreDataTipShowed flag. When that flag is set, it logs a "toJuTou" click and navigates with
 * the same tracking builder. Otherwise it logs a "ClickToLoad" click, shows the loading view,
 * hides the no-more tip and asks the fragment to load data.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * 点击加载更多按钮的监听器
 */
class LoadMoreClickListener implements View.OnClickListener {
    final BaseJuItemListFragment fragment;
    final View loadingView;
    final View noMoreTipView;

    LoadMoreClickListener(BaseJuItemListFragment fragment, View loadingView, View noMoreTipView) {
        this.fragment = fragment;
        this.loadingView = loadingView;
        this.noMoreTipView = noMoreTipView;
    }

    @Override
    public void onClick(View view) {
        // 点击加载更多
        if (fragment.mNoMoreDataTipShowed) {
            // “没有更多了”的情况下点击跳转到聚头
            TrackBuilder2 trackBuilder = fragment.createLoadMoreUTParamBuilder("toJuTou");
            // The one builder is used both for the click log and for gotoJuTou, so the navigation
            // carries the same tracking parameters.
            JuUserTrack.click(view, trackBuilder, false);

            fragment.gotoJuTou(trackBuilder);
        } else {
            // “加载更多”的情况下点击加载数据
            JuUserTrack.click(view, fragment.createLoadMoreUTParamBuilder("ClickToLoad"), true);

            // 切换到“加载更多...”界面
            loadingView.setVisibility(View.VISIBLE);
            noMoreTipView.setVisibility(View.GONE);

            // The views are switched before loading starts, so the loading state shows while the
            // data is fetched.
            fragment.loadData(false);
        }
    }
}
