/*
 * Handles the append button on a history row by passing that row's keyword to the fragment's
 * search listener, then logs a click carrying the row's index as the position parameter.
 */
package com.taobao.ju.android.search.view;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.ClickTrackBuilder;

/**
 * 添加搜索关键字到输入框
 */
class HistoryAppendClickListener implements View.OnClickListener {
    final SearchHistoryListFragment.SearchHistoryViewHolder holder;

    HistoryAppendClickListener(SearchHistoryListFragment.SearchHistoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the keyword goes nowhere and only the click is tracked.
        if (holder.fragment.mSearchListener != null) {
            holder.fragment.mSearchListener.onAppend(holder.search);
        }
        UserTrackHelper.click(v,
                ClickTrackBuilder.make(UTCtrlParam.SEARCHHISTORY_PLUS).add(ParamType.PARAM_POS.name, holder.index), true);
    }

}
