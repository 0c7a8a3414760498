/*
 * Mirrors each buy-number change from the sku model into the fragment's numText as a plain decimal
 * string.
 */
package com.taobao.tao.sku.view;

import com.taobao.tao.newsku.NewSkuModel;

class CombineBuyNumListener implements NewSkuModel.BuyNumChangedListener {

    final CombineGoodFragment fragment;

    CombineBuyNumListener(CombineGoodFragment fragment) {
        this.fragment = fragment;
    }

    public void onBuyNumChanged(long buyNum) {
        this.fragment.numText.setText("" + buyNum);
    }
}
