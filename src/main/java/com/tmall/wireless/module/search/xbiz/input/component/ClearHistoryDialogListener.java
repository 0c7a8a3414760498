/*
 * Clear-history dialog listener that reads rn, mObserver and localOrServer from the shared history
 * component at click time, so later changes to them are seen.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.content.DialogInterface;

import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

/**
 * Only button 0 reports the event and requests the clear, passing localOrServer along. Every
 * button dismisses the dialog.
 */
class ClearHistoryDialogListener implements DialogInterface.OnClickListener {
    final TMInputHistoryComponent component;

    ClearHistoryDialogListener(TMInputHistoryComponent historyComponent) {
        this.component = historyComponent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // The click is reported even when no observer is registered.
                TMSearchUtUtil.commitClickEvent("SearchHintMineClear", this.component.rn, null);
                if (this.component.mObserver != null) {
                    this.component.mObserver.notifyObserver(EventId.MSG_TO_SEARCH_HISTORY_CLEAR, this.component.localOrServer);
                    break;
                }
                break;
        }
        // Dismissal sits after the switch, so it runs for every button, with or without an
        // observer.
        dialog.dismiss();
    }
}
