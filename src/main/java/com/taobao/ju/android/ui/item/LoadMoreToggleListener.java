/*
 * Footer click handler built on the fragment's tracking builder factory. The tag "toJuTou" or
 * "ClickToLoad" names the tracked event, and in the first case the same builder goes on to
 * gotoJuTou.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * 列表底部的点击处理：已提示没有更多数据时跳转聚头，否则显示loading并继续加载
 */
class LoadMoreToggleListener implements View.OnClickListener {
    final BaseJuItemListFragment fragment;
    final View loadMore;
    final View loadMoreNoData;

    LoadMoreToggleListener(BaseJuItemListFragment apiBase, View loadMoreImgLoading, View loadMoreTv) {
        this.fragment = apiBase;
        this.loadMore = loadMoreImgLoading;
        this.loadMoreNoData = loadMoreTv;
    }

    @Override
    public void onClick(View v) {
        // mNoMoreDataTipShowed is the fragment's own flag; it decides between leaving for JuTou
        // and loading more.
        if (fragment.mNoMoreDataTipShowed) {
            TrackBuilder2 builder = fragment.createLoadMoreUTParamBuilder("toJuTou");
            JuUserTrack.click(v, builder, false);
            fragment.gotoJuTou(builder);
        } else {
            JuUserTrack.click(v, fragment.createLoadMoreUTParamBuilder("ClickToLoad"), true);
            // The loading view is shown and the no-data text hidden before loadData starts, so the
            // footer shows progress while the request runs.
            loadMore.setVisibility(View.VISIBLE);
            loadMoreNoData.setVisibility(View.GONE);
            fragment.loadData(false);
        }
    }
}
