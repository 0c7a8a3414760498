/*
 * Handles the tmsSKUUnfold event. The first template parameter is stored under "unfold" in the
 * tagged item's data JSON, and bindData is then called on the tagged item root with that JSON.
 * Errors are caught and logged.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.util.Log;
import android.view.View;

import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.List;

final class SkuUnfoldEventHandler extends com.taobao.android.dinamic.dinamic.a {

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
            // The first parameter must be a String, and a null value is stored as it is.
            String unfoldStr = (String) paramsList.get(0);

            View itemView = SearchDinamicRegistry.findItemTagView(view);
            if (itemView != null) {
                SearchDinamicRegistry.ItemTag tag = (SearchDinamicRegistry.ItemTag) itemView.getTag();
                // The value is written into the held item's own dataJson, so it stays with the
                // item and not only with the view. A null dataJson throws into the catch.
                ResultItem item = tag.itemObject;

                //dData json 放到unfold
                item.dataJson.put("unfold",unfoldStr);
                //重新bind
                com.taobao.android.dinamic.e.bindData(itemView, item.dataJson);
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
