/*
 * Property value changes are picked up from the new SKU model. The listener ignores the passed ids
 * and rereads the current choice from controller.skuModel, which has to be set before this
 * callback fires.
 */
package com.taobao.ju.android.detail.controller;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.detail.sdk.event.sku.SkuChoiceChangedEvent;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.List;

/**
 * 监听 sku 属性选择变化，抛出当前 SkuChoiceVO 的事件。
 */
class SkuPropValueListener implements NewSkuModel.PropValueChangedListener {

    SkuPropValueListener(DetailController detailController) {
        controller = detailController;
    }

    @Override
    public void onPropValueIdChanged(List<String> propValueIds) {
        EventCenter.post(this.controller.activity, new SkuChoiceChangedEvent(
                this.controller.skuModel.getSkuChoiceVO()));
    }

    final DetailController controller;

}
