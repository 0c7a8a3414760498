/*
 * Event with id 20402 that carries the current SKU choice as its parameter.
 */
package com.taobao.android.detail.sdk.event.sku2;

import com.taobao.android.trade.event.Event;
import com.taobao.tao.newsku.NewSkuModel;

/**
 * Sku的选状态更新事件
 */
public class SkuChoiceEvent implements Event {

    /**
     * Starts as an empty string rather than null, so it can be read before it is set.
     */
    public String selectdTitle = "";
    public NewSkuModel.SkuChoiceVO skuChoice;

    public SkuChoiceEvent(NewSkuModel.SkuChoiceVO skuChoice) {
        this.skuChoice = skuChoice;
    }

    @Override
    public int getEventId() {
        return 20402;
    }

    @Override
    public Object getParam() {
        return skuChoice;
    }
}
