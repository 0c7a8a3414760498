/*
 * Raises the buy number through the sku model on each click, showing an out-of-range toast when
 * incrementBuyNum refuses.
 */
package com.taobao.tao.sku.view;

import android.view.View;

import com.taobao.android.detail.protocol.utils.CommonUtils;

class CombineIncrementListener implements View.OnClickListener {

    final CombineGoodFragment fragment;

    CombineIncrementListener(CombineGoodFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (!this.fragment.newSkuModle.incrementBuyNum()) {
            CommonUtils.showToast("数量超出范围");
        }
    }
}
