/*
 * Handles the tmsOpenUrl event. The first template parameter is the target URI, and optional
 * parameters at indexes 1, 2 and 3 carry click-tracking data, two statistics values and an Rn
 * value. The handler commits the click event and builds a TMStaRecord from those values. It then
 * finds the tagged item root above the clicked view, adds an SPM value when in the search result
 * activity, records the position with JuDaiAdapter and navigates through NavigatorAdapter. Both
 * adapters come from AdapterProvider and may be absent. Errors are caught and logged.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.search.adapter.JuDaiAdapter;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xconstants.SpmConstants;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.util.TMStaUtil;

import java.util.List;

final class OpenUrlEventHandler extends com.taobao.android.dinamic.dinamic.a {


    @Override
    public void prepareBindEvent(View paramView, Object paramObject1, Object paramObject2) {
        super.prepareBindEvent(paramView, paramObject1, paramObject2);
    }

    @Override
    public void handleEvent(View view, Object params) {
        super.handleEvent(view, params);
        if (params == null || !(params instanceof List)) {
            return;
        }
        try {
            List<Object> paramsList = (List<Object>) params;
            // The first parameter must be a String. An empty list or a value of another type
            // throws, and the catch skips everything.
            String uri = (String) paramsList.get(0);

            // The do/while(false) lets an empty URI break straight past all tracking and
            // navigation.
            do {
                if (TextUtils.isEmpty(uri))
                    break;

                // The click is tracked before navigation, even if no tagged item view or navigator
                // is found afterwards.
                if (paramsList.size() > 1 && paramsList.get(1) != null && paramsList.get(1) instanceof JSONObject) {
                    JSONObject ut = (JSONObject) paramsList.get(1);
                    String ctrlClicked = ut.getString("ctrlClicked");
                    String rn = ut.getString("rn");
                    JSONObject others = ut.getJSONObject("others");

                    TMSearchUtUtil.commitClickEvent(ctrlClicked, rn, others);
                }

                TMStaRecord tmStaRecord = new TMStaRecord();

                // Index 2 is optional. A null entry, or a list shorter than three, leaves the
                // record without values for slots 2 and 3.
                if (paramsList.size() > 2 && paramsList.get(2) != null) {
                    // This cast is not type-checked. A non-JSONObject value throws, and the catch
                    // skips navigation entirely.
                    JSONObject param = (JSONObject) paramsList.get(2);
                    // The JSON keys "2" and "3" fill record slots 2 and 3. getString returns null
                    // for an absent key, and that null is passed on.
                    tmStaRecord.setParam(param.getString("2"), 2);
                    tmStaRecord.setParam(param.getString("3"), 3);
                }

                if (paramsList.size() > 3 && paramsList.get(3) != null) {
                    // Like index 2, index 3 is cast without a type check. Its "Rn" value, possibly
                    // null, is added under the key "Rn".
                    JSONObject originParam = (JSONObject) paramsList.get(3);
                    tmStaRecord.addOtherParam("Rn", originParam.getString("Rn"));
                }

                View itemView = SearchDinamicRegistry.findItemTagView(view);
                if (itemView != null) {
                    SearchDinamicRegistry.ItemTag tag = (SearchDinamicRegistry.ItemTag) itemView.getTag();
                    // The SPM parameter is added only inside the search result activity, for
                    // SearchItemDO items, once that activity has a result model.
                    if((view.getContext() instanceof TMSearchResultActivity) && tag.itemObject instanceof SearchItemDO) {
                        // For example, an item with index 5 gives createSpmUrl(pageSpmB, "item",
                        // 5). The index is cast to int before the call.
                        if(((TMSearchResultActivity)view.getContext()).searchResultModel != null)
                            tmStaRecord.addOtherParam(SpmConstants.SPM_KEY, TMStaUtil.createSpmUrl(((TMSearchResultActivity)view.getContext()).createPageSpmB(), "item", (int) ((SearchItemDO)tag.itemObject).index));
                    }
                    // Records the clicked position before navigating.
                    JuDaiAdapter juDaiAdapter = (JuDaiAdapter) AdapterProvider.getAdapter(JuDaiAdapter.class);
                    // A missing JuDaiAdapter only skips recording the position, and navigation
                    // below still proceeds.
                    if (juDaiAdapter != null)
                        juDaiAdapter.setClickedPosition(tag.position);

                    NavigatorAdapter adapter = (NavigatorAdapter) AdapterProvider.getAdapter(NavigatorAdapter.class);
                    // With no NavigatorAdapter registered, the click is tracked but the URI is not
                    // opened.
                    if (adapter != null) {
                        adapter = (NavigatorAdapter) AdapterProvider.getAdapter(NavigatorAdapter.class);
                        if (adapter != null) {
                            // When a JuDaiAdapter is registered, the four-argument toUri with 121
                            // is used; otherwise the three-argument form is used.
                            if((JuDaiAdapter) AdapterProvider.getAdapter(JuDaiAdapter.class) != null) {
                                adapter.toUri(view.getContext(), uri, tmStaRecord, 121);
                            } else {
                                adapter.toUri(view.getContext(), uri, tmStaRecord);
                            }
                        }

                    }
                }
            } while (false);
        } catch (Throwable e) {
            // Any failure, such as a wrong parameter type, ends the handler here with only a log
            // entry. A click event that was already committed stays committed.
            Log.e("Dinamic.HandleEvent","eventId = tmsCart");
        }
    }

    @Override
    public void handleEvent(View paramView, String paramString, Object paramObject1, Object paramObject2, Object paramObject3) {
        super.handleEvent(paramView, paramString, paramObject1, paramObject2, paramObject3);
    }
}
