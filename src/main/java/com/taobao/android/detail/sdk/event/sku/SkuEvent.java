/*
 * Wraps SkuParams under event id 20906 and returns the same object from getParam, so receivers get
 * the check flag and propvalue directly.
 */
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.detail.sdk.event.params.SkuParams;
import com.taobao.android.trade.event.Event;

/**
 * 选择SKU的事件
 */
public class SkuEvent implements Event {

    public SkuParams skuDto;

    public SkuEvent(SkuParams skuDto) {
        this.skuDto = skuDto;
    }

    @Override
    public int getEventId() {
        return 20906;
    }

    @Override
    public Object getParam() {
        return skuDto;
    }
}
