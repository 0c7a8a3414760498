/*
 * Event wrapping the AddBagRequestParams of a finished add-to-cart action; the params are set in
 * the constructor and exposed only through the public field, since getParam returns null.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.request.cart.AddBagRequestParams;
import com.taobao.android.trade.event.Event;

/**
 * 加入购物车完成事件
 */
public class AddBagCompleteEvent implements Event {
    public AddBagRequestParams params;

    public AddBagCompleteEvent(AddBagRequestParams params) {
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
