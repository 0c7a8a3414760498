/*
 * Updates a SimpleScrollHeader's progress on each view-tree scroll, but only while its direct
 * parent is a ScrollContainer that asks for header animation; the percent comes from the header's
 * own calculation against that container.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.taobao.ju.android.compat.ui.scroll.base.ScrollContainer;

class HeaderScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    final SimpleScrollHeader header;

    HeaderScrollListener(SimpleScrollHeader header) {
        this.header = header;
    }

    @Override
    public void onScrollChanged() {
        ViewParent parent = header.getParent();
        if (parent != null && parent instanceof ScrollContainer) {
            ScrollContainer container = (ScrollContainer) parent;
            if (container.shouldAnimateHeader()) {
                // Progress is left as it is while the container refreshes, and when the header has
                // no progress view.
                if (header.mProgress != null && !container.isRefreshing()) {
                    header.mProgress.setPercent(header.calPercentOfProgress(container));
                }
            }
        }
    }
}
