/*
 * Handles a tap on the first product shown for a brand entry by passing that product's id to the
 * adapter's itemClickAndUt.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.view.View;

import com.tmall.wireless.module.search.component.model.TMSearchNoOrLessResultBrandItemBean;

class NoOrLessBrandFirstClickListener implements View.OnClickListener {

    final TMSearchNoOrLessResultBrandAdapter adapter;
    final TMSearchNoOrLessResultBrandItemBean bean;

    NoOrLessBrandFirstClickListener(TMSearchNoOrLessResultBrandAdapter adapter, TMSearchNoOrLessResultBrandItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The bean's products must hold at least one entry when this runs, or get(0) fails.
        long itemId = bean.products.get(0).id;
        adapter.itemClickAndUt(itemId);
    }
}
