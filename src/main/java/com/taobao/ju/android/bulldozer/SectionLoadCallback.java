/*
 * Runs when a load row asks for data: it asks its section to check its request, using the adapter
 * owner's context. The result comes back through a SectionRefreshCallback, which reaches the
 * adapter and holder stored here.
 */
package com.taobao.ju.android.bulldozer;

import com.taobao.ju.android.bulldozer.model.Section;
import com.taobao.ju.android.bulldozer.ui.viewholder.LoadViewHolder;

class SectionLoadCallback implements LoadViewHolder.LoadCallBack {
    final BulldozerList$1 adapter;
    final Section section;
    final LoadViewHolder holder;

    SectionLoadCallback(BulldozerList$1 adapter, Section section, LoadViewHolder holder) {
        this.adapter = adapter;
        this.section = section;
        this.holder = holder;
    }

    @Override
    public void call() {
        section.checkRequest(adapter.owner.getContext(), new SectionRefreshCallback(this));
    }
}
