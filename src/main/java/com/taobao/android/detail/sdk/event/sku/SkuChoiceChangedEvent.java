/*
 * Event with id 20402 whose parameter is the SKU choice passed at construction.
 */
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.trade.event.Event;
import com.taobao.tao.newsku.NewSkuModel;

public class SkuChoiceChangedEvent implements Event {
    public NewSkuModel.SkuChoiceVO skuChoice;
    /**
     * Starts as an empty string rather than null, and the constructor does not set it, so callers
     * assign it directly.
     */
    public String selectdTitle = "";

    public SkuChoiceChangedEvent(NewSkuModel.SkuChoiceVO skuChoice) {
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
