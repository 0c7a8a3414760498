/*
 * Handles a tap on one hot query entry by reading the query and optional jump URL from the holder
 * tag, recording the source position, routing the tap through the observer, then logging a
 * tracking event whose fields depend on whether a jump URL is present.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xbiz.input.activity.TMSearchHintBaseActivity;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class HotqueryItemClickListener implements View.OnClickListener {
    final TMInputHotqueryComponent component;

    HotqueryItemClickListener(TMInputHotqueryComponent inputHotqueryComponent) {
        this.component = inputHotqueryComponent;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        String index;
        Object tag = v.getTag();
        // The position index is kept under the hot search panel tag key, or is an empty string
        // when missing.
        Object extraTag = v.getTag(R.id.hot_search_panel);
        if (extraTag instanceof String) {
            index = (String) extraTag;
        } else {
            index = "";
        }
        // Taps on views without a holder tag do nothing.
        if (tag instanceof HotqueryItemHolder) {
            String query = ((HotqueryItemHolder) tag).queryInfo.query;
            String jumpUrl = ((HotqueryItemHolder) tag).queryInfo.jumpUrl;
            TMSearchHintBaseActivity.sSpos.setSpos("suggest_ps");
            TMSearchHintBaseActivity.sSpos.setSpos("suggestps", index);
            if (this.component.mObserver != null) {
                // items with a jump url open it directly, others start a search
                if (!TextUtils.isEmpty(jumpUrl)) {
                    this.component.mObserver.notifyObserver(EventId.MSG_TO_GLOBAL_JUMP, jumpUrl);
                } else {
                    this.component.mObserver.notifyObserver(EventId.MSG_TO_SEARCH, query);
                }
            }
            // Tracking runs even when no observer is attached; for example, an entry with a jump
            // URL logs type qingdan plus the URL, while an entry whose URL is null or empty logs
            // type default.
            UtParams params = UtParams.create().putUt("query", query);
            if (!TextUtils.isEmpty(jumpUrl)) {
                params.putUt("type", "qingdan");
                params.putUt("jumpUrl", jumpUrl);
            } else {
                params.putUt("type", "default");
            }
            TMSearchUtUtil.commitClickEvent("SearchHintHotQuery", this.component.rn, params);
        }
    }
}
