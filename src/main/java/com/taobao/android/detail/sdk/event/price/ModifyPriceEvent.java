/*
 * Event carrying a main and a sub price in public fields; getParam returns null, so the prices
 * travel only in those fields.
 */
package com.taobao.android.detail.sdk.event.price;

import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.trade.event.Event;

/**
 * to modify price<br/>
 */

public class ModifyPriceEvent implements Event {

    public PriceNode.PriceData price;

    public PriceNode.PriceData subPrice;

    @Override
    public int getEventId() {
        return 20203;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
