/*
 * Event with id 20012 whose getParam returns null. The add-bag request params passed to the
 * constructor can therefore be reached only through the public params field.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.request.cart.AddBagRequestParams;
import com.taobao.android.trade.event.Event;

/**
 * 添加购物车失败
 */
public class AddCartFailedEvent implements Event {

    public AddBagRequestParams params;

    public AddCartFailedEvent(AddBagRequestParams params) {
        this.params = params;
    }

    @Override
    public int getEventId() {
        return 20012;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
