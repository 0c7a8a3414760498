/*
 * Handles a tap on one search history entry by reading its query from the view's holder tag,
 * logging a click event, recording the source position, then asking the component's observer to
 * run that search.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xbiz.input.activity.TMSearchHintBaseActivity;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class HistoryItemClickListener implements View.OnClickListener {
    final TMInputHistoryComponent component;

    HistoryItemClickListener(TMInputHistoryComponent historyComponent) {
        this.component = historyComponent;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        String index;
        Object tag = v.getTag();
        // The position index is stored under a second tag key and falls back to an empty string
        // when it is absent or not a String.
        Object extraTag = v.getTag(R.id.my_search_history_panel);
        if (extraTag instanceof String) {
            index = (String) extraTag;
        } else {
            index = "";
        }
        // Views without a holder tag are ignored, so neither tracking nor search happens for them.
        if (tag instanceof HotqueryItemHolder) {
            String query = ((HotqueryItemHolder) tag).queryInfo.query;
            TMSearchUtUtil.commitClickEvent("SearchHintMineQuery", this.component.rn, UtParams.create().putUt("login", this.component.localOrServer == 1 ? "yes" : "no").putUt("q_sug", query));
            TMSearchHintBaseActivity.sSpos.setSpos("suggest_ms");
            TMSearchHintBaseActivity.sSpos.setSpos("suggestms", index);
            // Tracking and position are recorded even when no observer is attached.
            if (this.component.mObserver != null) {
                this.component.mObserver.notifyObserver(EventId.MSG_TO_SEARCH, query);
            }
        }
    }
}
