/*
 * Opens the sku chooser for the item id stored as the clicked view's tag; any Throwable, such as
 * one from a non-String tag, is swallowed.
 */
package com.taobao.tao.sku;

import android.view.View;

class SkuSelectClickListener implements View.OnClickListener {
    final CombineGoodAdapter adapter;
    SkuSelectClickListener(CombineGoodAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            String itemId = (String) v.getTag();
            adapter.showSkuActivity(itemId);
        } catch (Throwable e) {
        }
    }
}
