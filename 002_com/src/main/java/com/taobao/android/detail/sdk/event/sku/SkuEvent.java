/*
 * Event with id 20906 that hands its SkuPropParams to consumers as the parameter.
 */
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.detail.sdk.event.params.SkuPropParams;
import com.taobao.android.trade.event.Event;

public class SkuEvent implements Event {
    /**
     * Public and reassignable; getParam reads it on each call, so a later reassignment changes
     * what consumers get.
     */
    public SkuPropParams skuDto;

    public SkuEvent(SkuPropParams skuDto) {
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
