/*
 * Event carrying AddBagRequestParams for an add-to-cart request, with ID 20012 as against 20011
 * for the completion event; handlers must read the public params field because getParam returns
 * null.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.request.cart.AddBagRequestParams;
import com.taobao.android.trade.event.Event;

/**
 * 加入购物车的请求事件
 */
public class AddBagRequestEvent implements Event {

    public AddBagRequestParams params;

    public AddBagRequestEvent(AddBagRequestParams params) {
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
