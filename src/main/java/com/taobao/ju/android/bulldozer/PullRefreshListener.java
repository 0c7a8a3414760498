/*
 * Handles pull-to-refresh for one BulldozerList by calling refresh() on each section of its page
 * and then redrawing the list adapter. The refreshing indicator is stopped in every case, even
 * when the page or its sections are absent.
 */
package com.taobao.ju.android.bulldozer;

import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;

class PullRefreshListener implements PullRefreshLayout.OnRefreshListener {
    PullRefreshListener(BulldozerList list) {
        this.list = list;
    }

    final BulldozerList list;

    @Override
    public void onRefresh() {
        if (list.mPage != null && list.mPage.sections != null) {
            for (Section section :
                    list.mPage.sections) {
                section.refresh();
            }
            if (list.mAdapter != null) {
                list.mAdapter.notifyDataSetChanged();
            }
        }
        list.pullRefreshLayout.setRefreshing(false);
    }
}
