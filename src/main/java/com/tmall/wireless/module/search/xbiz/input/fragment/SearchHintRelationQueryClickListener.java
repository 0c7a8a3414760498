/*
 * Handles a tap on one suggestion row. It logs a detailed click event that describes the whole
 * suggestion list, records the source in the shared spos, and finally asks the parent to search
 * for the tapped query. The data comes from the row's index and query tags plus the fragment's
 * cachedKeyword, cachedBean, fromPage and bucket id.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.xbiz.input.activity.TMSearchHintBaseActivity;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xconstants.SearchFromPage;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.ArrayList;
import java.util.Date;

class SearchHintRelationQueryClickListener implements View.OnClickListener {
    final TMSearchRelationFragment fragment;

    SearchHintRelationQueryClickListener(TMSearchRelationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Integer index = (Integer) v.getTag(R.id.tm_search_tag_key_index);
        final String query = (String) v.getTag(R.id.tm_search_tag_key_query);

        // Nothing happens unless both tags are set and the query is non-empty.
        if (index != null && !TextUtils.isEmpty(query)) {
            UtParams input = UtParams.create();
            LoginAdapter adapter = AdapterProvider.getAdapter(LoginAdapter.class);
            if (adapter != null) {
                input.putUt("nick", adapter.getNick());
            }
            input.putUt("q_org", fragment.cachedKeyword);
            input.putUt("time", TMSearchRelationFragment.dateFormater.format(new Date()));
            // sug_content lists the first word of every result row with its position, joined by
            // "#". Rows [["shoes",…],["shirt",…]] give "shoes/0#shirt/1", with no trailing "#"
            // because the last row skips it.
            final StringBuilder sb = new StringBuilder();
            final ArrayList<ArrayList<String>> words = fragment.cachedBean.result;
            final int size = fragment.cachedBean.result.size();
            for (int i = 0; i < size; i++) {
                sb.append(words.get(i).get(0)).append("/").append(i);
                if (i < (size - 1)) {
                    sb.append("#");
                }
            }
            input.putUt("sug_content", sb.toString());
            input.put("q_sug", query);
            input.putUt("index", index);
            // stats_show is 1 for the home page and 2 for the result page; otherwise it is the raw
            // fromPage value.
            if (SearchFromPage.FROM_HOME_PAGE.equals(fragment.getFromPage())) {
                input.putUt("stats_show", 1);
            } else if (SearchFromPage.FROM_SEARCH_RESULT_PAGE.equals(fragment.getFromPage())) {
                input.putUt("stats_show", 2);
            } else {
                input.putUt("stats_show", fragment.getFromPage());
            }
            input.putUt("bucket_id", fragment.getBucketId());
            input.putUt("suggest_rn", fragment.cachedBean.suggestRn);
            TMSearchUtUtil.commitClickEvent("SearchHintRelationQuery", fragment.getRn(), input);
            // Two spos entries are written: the plain source, then a keyed one holding index and
            // query, so index 2 and query "tea" give "2_tea".
            TMSearchHintBaseActivity.sSpos.setSpos("suggest_defs");
            TMSearchHintBaseActivity.sSpos.setSpos("suggestdefs", "" + index + "_" + query);

            // The search is requested last, after the event is logged and spos is written.
            ITMSearchFragmentParent observer = fragment.getObserver();
            if (observer != null) {
                observer.onChildFragmentMessage(EventId.MSG_TO_SEARCH, query);
            }
        }
    }
}
