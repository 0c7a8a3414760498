/*
 * Routes clicks from a shop row to the adapter's UI listener. The view id selects a trigger code,
 * and the view's tag is passed as the trigger's data. Similar-shop, about-shop and search-in-shop
 * clicks also log a click event through the adapter.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.shopitem;

import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.dataobject.SearchItemSubtype;

class ShopItemClickListener implements View.OnClickListener {
    final ShopItemAdapter owner;

    ShopItemClickListener(ShopItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped until findView has fetched a non-null listener.
        if (owner.uiListener == null) return;
        Object tag = v.getTag();
        int viewId = v.getId();
        if (viewId == R.id.tm_search_shop_item_enter_shop_btn || viewId == R.id.tm_search_shop_item_content_layout) {
            owner.uiListener.onTrigger(104, tag);
        } else if (viewId == R.id.tm_search_shop_item_find_similar_shop) {
            owner.uiListener.onTrigger(113, tag);
            owner.commitShopClick("SimilarShop", (SearchItemSubtype) tag, "other", "sr-srp-similarShop");
        } else if (viewId == R.id.tm_search_shop_item_about_shop) {
            owner.uiListener.onTrigger(114, tag);
            owner.commitShopClick("ShopBrandIntro", (SearchItemSubtype) tag, "other", "sr-srp-shopBrandIntro");
        } else if (viewId == R.id.tm_search_shop_item_search_in_shop) {
            owner.uiListener.onTrigger(115, tag);
            owner.commitShopClick("ShopClick", (SearchItemSubtype) tag, "shop", "sr-srp-ShopAllitems");
        } else if (owner.isProductImageId(viewId)) {
            owner.uiListener.onTrigger(105, tag);
        }

    }
}
