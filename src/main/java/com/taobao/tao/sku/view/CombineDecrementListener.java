/*
 * Each click asks the fragment's sku model to decrement its buy number; unlike the increment
 * listener, no toast is shown here.
 */
package com.taobao.tao.sku.view;

import android.view.View;

class CombineDecrementListener implements View.OnClickListener {

    final CombineGoodFragment fragment;

    CombineDecrementListener(CombineGoodFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.newSkuModle.decrementBuyNum();
    }
}
