/*
 * Handles taps on suggestion rows that should replace the text in the search box instead of
 * starting a search. The index and query are read from view tags set elsewhere. The query goes to
 * the parent observer as MSG_TO_CHANGE_QUERY, and then the click is logged with both values.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class ChangeInputQueryClickListener implements View.OnClickListener {
    final TMSearchRelationFragment fragment;

    ChangeInputQueryClickListener(TMSearchRelationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Integer index = (Integer) v.getTag(R.id.tm_search_tag_key_index);
        final String query = (String) v.getTag(R.id.tm_search_tag_key_query);
        // Both tags must be present and the query non-empty, or nothing is sent or logged. The log
        // still runs when no observer is attached.
        if (index != null && !TextUtils.isEmpty(query)) {
            ITMSearchFragmentParent observer = this.fragment.getObserver();
            if (observer != null) {
                observer.onChildFragmentMessage(EventId.MSG_TO_CHANGE_QUERY, query);
            }
            TMSearchUtUtil.commitClickEvent("ChangeInputQuery", fragment.getRn(), UtParams.create().putUt("index", index).putUt("sug_content", query));
        }
    }
}
