/*
 * Retries loading search history after a failure by first swapping the error notice for a fixed
 * waiting message, then asking the observer to fetch history from the network.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.input.model.EventId;

class HistoryRetryClickListener implements View.OnClickListener {
    final TMInputHistoryComponent component;

    HistoryRetryClickListener(TMInputHistoryComponent historyComponent) {
        this.component = historyComponent;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.component.errNotice.setText("喵！请稍等");
        this.component.mObserver.notifyObserver(EventId.MSG_TO_SEARCH_HISTORY_NET, null);
    }
}
