/*
 * Handles the "tmsPK" event. After the base handling, it finds the item that the tapped view
 * belongs to and calls actionFeatureClick on that item's action listener, passing 0, the view and
 * the item. Params that are not a List end the call.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.util.Log;
import android.view.View;

import java.util.List;

final class PkEventHandler extends com.taobao.android.dinamic.dinamic.a {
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
            // Uses the nearest view upward whose tag is an ItemTag; if there is none, nothing is
            // reported. Any throwable is caught and logged under a fixed message.
            View itemView = SearchDinamicRegistry.findItemTagView(view);
            if (itemView != null) {
                SearchDinamicRegistry.ItemTag tag = (SearchDinamicRegistry.ItemTag) itemView.getTag();
                tag.actionAdapterListener.actionFeatureClick(0, view, tag.itemObject);
            }
        } catch (Throwable e) {
            Log.e("Dinamic.HandleEvent","eventId = tmsPK");
        }
    }

    @Override
    public void handleEvent(View paramView, String paramString, Object paramObject1, Object paramObject2, Object paramObject3) {
        super.handleEvent(paramView, paramString, paramObject1, paramObject2, paramObject3);
    }
}
