/*
 * Applies a pre-filter choice to the search's regulation map, logs it, and runs the search again.
 * On submit, each filter value is merged into the string stored under its key; on cancel, it is
 * taken out of that string. Afterwards a PreFilterOK or PreFilterCancel event is logged, spos and
 * app spos are updated, and doSearch runs before updateViewsWhenSearching. Any Throwable is caught
 * and ignored, so a failure partway can leave the regulation partly changed with no search run.
 */
package com.tmall.wireless.module.search.searchResult;

import android.text.TextUtils;

import com.tmall.wireless.module.search.xbiz.result.cspufilter.FilterUtils;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter.SPUFilterListener;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.Map;

class PreFilterSubmitListener implements SPUFilterListener {
    final /* synthetic */ TMSearchResultActivity this$0;

    PreFilterSubmitListener(TMSearchResultActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void submit(boolean isSubmit, String title, String clickId, Map<String, Object> filterMap) {
        // A null or empty map does nothing: the regulation is not changed, no event is logged and
        // no search runs.
        if (filterMap != null && filterMap.size() != 0) {
            try {
                if (isSubmit) {
                    for (Map.Entry<String, Object> entry : filterMap.entrySet()) {
                        String tempKey = entry.getKey();
                        Object tempObj = entry.getValue();
                        String oriValueStr = this.this$0.searchResultModel.getRegulation().get(tempKey);
                        // With no stored value, the new value is stored as
                        // FilterUtils.objectToString gives it.
                        if (TextUtils.isEmpty(oriValueStr)) {
                            this.this$0.searchResultModel.getRegulation().put(tempKey, FilterUtils.objectToString(tempObj));
                        } else {
                            // An existing value is parsed back into an object, the new value is
                            // added through addObjectIfIn, and the result is serialized again.
                            Object tempValueObj = FilterUtils.addObjectIfIn(FilterUtils.stringToObject(oriValueStr), tempObj);
                            this.this$0.searchResultModel.getRegulation().remove(tempKey);
                            this.this$0.searchResultModel.getRegulation().put(tempKey, FilterUtils.objectToString(tempValueObj));
                        }
                    }
                } else {
                    for (Map.Entry<String, Object> entry2 : filterMap.entrySet()) {
                        String tempKey2 = entry2.getKey();
                        Object tempObj2 = entry2.getValue();
                        String str = this.this$0.searchResultModel.getRegulation().get(tempKey2);
                        if (!TextUtils.isEmpty(str)) {
                            // Price bounds are removed whole, whatever value is being cancelled.
                            if ("start_price".equals(tempKey2) || "end_price".equals(tempKey2)) {
                                this.this$0.searchResultModel.getRegulation().remove(tempKey2);
                            } else {
                                Object tempValueObj2 = FilterUtils.removeObjectIfIn(FilterUtils.stringToObject(str), tempObj2);
                                // If nothing is left after removal, the key is dropped rather than
                                // kept with an empty string.
                                if (TextUtils.isEmpty(FilterUtils.objectToString(tempValueObj2))) {
                                    this.this$0.searchResultModel.getRegulation().remove(tempKey2);
                                } else {
                                    this.this$0.searchResultModel.getRegulation().remove(tempKey2);
                                    this.this$0.searchResultModel.getRegulation().put(tempKey2, FilterUtils.objectToString(tempValueObj2));
                                }
                            }
                        }
                    }
                }
                UtParams params = new UtParams();
                StringBuilder sb = new StringBuilder();
                // click_id is the title, then "=", then every value's string with no separator
                // between them; for example, title "size" with one value "L" gives "size=L".
                sb.append(title + "=");
                for (Map.Entry<String, Object> entry3 : filterMap.entrySet()) {
                    Object tempObj3 = entry3.getValue();
                    sb.append(FilterUtils.objectToString(tempObj3));
                }
                // This is always true here, because an empty map returned earlier.
                if (filterMap.size() > 0) {
                    params.put("click_id", sb.toString());
                }
                if (isSubmit) {
                    // pos tells the two outcomes apart: 1 for submit and 0 for cancel.
                    params.put("pos", 1);
                    TMSearchUtUtil.commitClickEvent("PreFilterOK", this.this$0.searchResultModel.getRn(), params);
                } else {
                    params.put("pos", 0);
                    TMSearchUtUtil.commitClickEvent("PreFilterCancel", this.this$0.searchResultModel.getRn(), params);
                }
                if (this.this$0.searchResultModel != null) {
                    this.this$0.searchResultModel.updateSpos("preFilter");
                    StringBuilder newFilterBuilder = new StringBuilder();
                    for (Map.Entry<String, Object> entry4 : filterMap.entrySet()) {
                        Object tempObj4 = entry4.getValue();
                        newFilterBuilder.append(FilterUtils.objectToString(tempObj4));
                    }
                    // App spos gets "preFilter=" plus the joined values only when that joined text
                    // is not empty; spos is marked "preFilter" in every case.
                    if (!TextUtils.isEmpty(newFilterBuilder.toString())) {
                        this.this$0.searchResultModel.updateAppSpos("preFilter=" + newFilterBuilder.toString());
                    }
                }
                // The search runs after the regulation has been updated, so the new request
                // carries the changed filters.
                this.this$0.doSearch();
                this.this$0.updateViewsWhenSearching();
            } catch (Throwable e) {
            }
        }
    }
}
