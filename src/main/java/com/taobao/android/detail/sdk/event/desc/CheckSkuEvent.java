/*
 * Event with id 20906 wrapping one SKU property value DTO, which getParam returns unchanged.
 */
package com.taobao.android.detail.sdk.event.desc;

import com.taobao.android.detail.sdk.event.params.SkuPropValueDTO;
import com.taobao.android.trade.event.Event;

/**
 * 选择SKU
 */
public class CheckSkuEvent implements Event {

    /**
     * Public and reassignable after construction; getParam reads it at call time, so a later
     * change is what handlers see.
     */
    public SkuPropValueDTO skuDto;

    public CheckSkuEvent(SkuPropValueDTO skuDto) {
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
