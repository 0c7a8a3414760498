/*
 * Handles a tap on the clear-history footer by asking the owning fragment's history manager to
 * delete all stored entries, then logs a click event.
 */
package com.taobao.ju.android.search.view;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.ClickTrackBuilder;

/**
 * 清除搜索历史
 */
class ClearHistoryClickListener implements View.OnClickListener {
    /**
     * The owning fragment is reached through holder.fragment, so the listener keeps no fragment
     * reference of its own.
     */
    final SearchHistoryListFragment.FooterClearViewHolder holder;

    ClearHistoryClickListener(SearchHistoryListFragment.FooterClearViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.mSearchHistoryManager.deleteAllHistory(holder.fragment.getActivity());
        UserTrackHelper.click(v, ClickTrackBuilder.make(UTCtrlParam.SEARCHHISTORY_CLEAR), true);
    }

}
