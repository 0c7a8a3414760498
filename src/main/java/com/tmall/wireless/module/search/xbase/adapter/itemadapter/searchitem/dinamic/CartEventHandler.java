/*
 * Handles the tmsCart event. The first template parameter is an item id, and an optional third
 * one, "dapei", picks which cart call is made. The handler walks up from the clicked view to the
 * tagged item root and builds or reuses a SearchItemDO carrying that id and the held item's
 * picture. It then hands that item to the action listener or the cart listener. Errors are caught
 * and logged.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.dinamic;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;

import java.util.List;

final class CartEventHandler extends com.taobao.android.dinamic.dinamic.a {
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
            // throws into the catch below.
            String itemIdStr = (String) paramsList.get(0);
            boolean dapei = false;

            // Without a tagged ancestor view nothing is sent, even when the id is valid.
            View itemView = SearchDinamicRegistry.findItemTagView(view);
            if (itemView != null) {
                if (paramsList.size() > 2) {
                    String paramsStr = (String) paramsList.get(2);
                    // For example, a third parameter of "DAPEI" also sets the flag because the
                    // match ignores case. A missing or different value leaves it false, and a
                    // non-String value throws.
                    if (!TextUtils.isEmpty(paramsStr) && "dapei".equalsIgnoreCase(paramsStr))
                        dapei = true;
                }

                SearchDinamicRegistry.ItemTag tag = (SearchDinamicRegistry.ItemTag) itemView.getTag();
                // Items that are not SearchItemDO are ignored, so neither listener is called.
                if (tag.itemObject instanceof SearchItemDO) {
                    // The held item goes on when the template names its own id; another id gets
                    // a new item, so the held item's itemId is never overwritten.
                    SearchItemDO oldItem = (SearchItemDO) tag.itemObject;
                    SearchItemDO newItem = TextUtils.equals(itemIdStr, oldItem.itemId) ? oldItem : new SearchItemDO();
                    newItem.itemId = itemIdStr;
                    newItem.picUrl = oldItem.picUrl;
                    // The action listener takes priority. The cart listener, and with it the dapei
                    // flag, is used only when no action listener is set.
                    if(tag.actionAdapterListener != null)
                        tag.actionAdapterListener.actionFeatureClick(1, view, oldItem);
                    else if (tag.addShoppingCartListener != null) {
                        if(dapei)
                            tag.addShoppingCartListener.addShoppingCartClick(null, view, 1, newItem, null);
                        else
                            tag.addShoppingCartListener.addShoppingCartWithoutDapeiClick(null, view, 1, newItem, null);
                    }
                }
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
