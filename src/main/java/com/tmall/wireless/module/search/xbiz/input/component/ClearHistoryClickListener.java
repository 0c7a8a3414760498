/*
 * Forwards a click on the clear-history control to its history component, which shows a
 * confirmation dialog instead of clearing at once.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
    final TMInputHistoryComponent component;

    ClearHistoryClickListener(TMInputHistoryComponent historyComponent) {
        this.component = historyComponent;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.component.showClearHistroyConfirmDialog();
    }
}
