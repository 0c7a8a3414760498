/*
 * Event with id 20011 whose getParam returns null. The add-bag request params passed to the
 * constructor can therefore be reached only through the public params field.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.request.cart.AddBagRequestParams;
import com.taobao.android.trade.event.Event;

/**
 * 添加购物车成功
 */
public class AddCartSuccessEvent implements Event {

    public AddBagRequestParams params;

    public AddCartSuccessEvent(AddBagRequestParams params) {
        this.params = params;
    }

    @Override
    public int getEventId() {
        return 20011;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
