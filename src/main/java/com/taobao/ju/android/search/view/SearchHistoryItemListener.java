/*
 * Bridges history-list events to SearchActivity: onSearch starts a JuSearch performance timer and
 * runs the search, and onAppend adds the keyword to the end of the current input text.
 */
package com.taobao.ju.android.search.view;

import com.taobao.ju.android.common.usertrack.JUTPerformance;

/**
 * 点击历史记录事件
 */
class SearchHistoryItemListener implements SearchHistoryListFragment.SearchListener {
    final SearchActivity activity;

    SearchHistoryItemListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String search) {
        // The timer begins before doSearch so the measurement covers the whole search.
        JUTPerformance.utPerfRegisterAndBegin("JuSearch");
        activity.doSearch(search);
    }

    @Override
    public void onAppend(String search) {
        activity.mKeywordEdit.getText().append(search);
    }
}
