/*
 * Turns a section's refresh result into UI work. A forced fetch redraws the whole adapter, and an
 * unattached, unforced result marks the load row as failed. An attached, unforced result does
 * nothing.
 */
package com.taobao.ju.android.bulldozer;

import com.taobao.ju.android.bulldozer.ui.SectionRecyclerView;

class SectionRefreshCallback implements SectionRecyclerView.RefreshCallback {
    SectionRefreshCallback(SectionLoadCallback parent) {
        this.parent = parent;
    }

    final SectionLoadCallback parent;

    @Override
    public void refresh(boolean isAttach, boolean forceFetch) {
        if (forceFetch) {
            parent.adapter.notifyDataSetChanged();
        } else if (!isAttach) {
            parent.holder.onError();
        }
    }
}
