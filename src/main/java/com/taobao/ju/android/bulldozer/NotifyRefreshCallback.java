/*
 * Answers every section refresh by redrawing the whole adapter, ignoring both the isAttach and
 * forceFetch flags.
 */
package com.taobao.ju.android.bulldozer;

import com.taobao.ju.android.bulldozer.ui.SectionRecyclerView;

class NotifyRefreshCallback implements SectionRecyclerView.RefreshCallback {
    final BulldozerList$1 adapter;

    NotifyRefreshCallback(BulldozerList$1 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void refresh(boolean isAttach, boolean forceFetch) {
        adapter.notifyDataSetChanged();
    }
}
