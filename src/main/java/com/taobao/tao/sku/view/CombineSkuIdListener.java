/*
 * Turns each sku id change into a SkuChoiceEvent posted on the activity's EventBus. The event's
 * selected title is empty when the id was cleared while the fragment is visible; otherwise the
 * price is redisplayed and mSkuPropText becomes the title.
 */
package com.taobao.tao.sku.view;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.event.sku2.SkuChoiceEvent;
import com.taobao.android.trade.event.EventBus;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.List;

class CombineSkuIdListener implements NewSkuModel.SkuIdChangedListener {

    final CombineGoodFragment fragment;

    CombineSkuIdListener(CombineGoodFragment fragment) {
        this.fragment = fragment;
    }

    public void onSkuIdChanged(String skuId, List<String> list) {
        SkuChoiceEvent skuChoiceEvent = new SkuChoiceEvent(this.fragment.newSkuModle.getSkuChoiceVO());
        // An empty id on a hidden fragment still takes the else branch and calls displayPrice.
        if (TextUtils.isEmpty(skuId) && this.fragment.isVisible()) {
            skuChoiceEvent.selectdTitle = "";
        } else {
            this.fragment.displayPrice();
            skuChoiceEvent.selectdTitle = this.fragment.newSkuModle.mSkuPropText;
        }
        EventBus.getInstance(this.fragment.getActivity()).postEvent(skuChoiceEvent);
    }
}
