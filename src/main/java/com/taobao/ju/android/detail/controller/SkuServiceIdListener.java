/*
 * Posts a SkuChoiceChangedEvent to the controller's activity whenever the SKU model's selected
 * service ids change. The choice is rebuilt from controller.skuModel, not from the passed list, as
 * SkuPropValueListener does for property values.
 */
package com.taobao.ju.android.detail.controller;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.detail.sdk.event.sku.SkuChoiceChangedEvent;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.List;

class SkuServiceIdListener implements NewSkuModel.ServiceIdChangedListener {

    SkuServiceIdListener(DetailController detailController) {
        controller = detailController;
    }

    @Override
    public void onServiceIdChanged(List<String> list) {
        EventCenter.post(controller.activity, new SkuChoiceChangedEvent(controller.skuModel.getSkuChoiceVO()));
    }

    final DetailController controller;
}
