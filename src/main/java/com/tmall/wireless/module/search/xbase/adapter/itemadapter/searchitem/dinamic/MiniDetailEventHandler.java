/*
 * Handles the tmsMiniDetail event. It commits a click-tracking event when the third template
 * parameter holds a JSON object. It then finds the tagged item root above the clicked view and
 * sends its item to the adapter listener with trigger code 2104. Unlike the brand handler, this
 * handler forwards any item type. Errors are caught and logged.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

import java.util.List;

final class MiniDetailEventHandler extends com.taobao.android.dinamic.dinamic.a{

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

            // Tracking is skipped unless there are at least three parameters and index 2 is a
            // JSONObject. The item is forwarded either way.
            if (paramsList.size() > 2 && paramsList.get(2) != null && paramsList.get(2) instanceof JSONObject) {
                JSONObject ut = (JSONObject) paramsList.get(2);
                String ctrlClicked = ut.getString("ctrlClicked");
                String rn = ut.getString("rn");
                JSONObject others = ut.getJSONObject("others");

                TMSearchUtUtil.commitClickEvent(ctrlClicked, rn, others);
            }

            View itemView = SearchDinamicRegistry.findItemTagView(view);
            if (itemView != null) {
                SearchDinamicRegistry.ItemTag tag = (SearchDinamicRegistry.ItemTag) itemView.getTag();
                // A null adapterListener makes this call throw, and the catch only logs it.
                tag.adapterListener.onTrigger(2104, tag.itemObject);
            }
        } catch (Throwable e) {
            Log.e("Dinamic.HandleEvent","eventId = tmsCart");
        }
    }

    @Override
    public void handleEvent(View paramView, String paramString, Object paramObject1, Object paramObject2, Object paramObject3) {
        super.handleEvent(paramView, paramString, paramObject1, paramObject2, paramObject3);
    }
}
