// Stand-in for the detail SDK's ShowSkuEvent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.trade.event.Event;

public class ShowSkuEvent implements Event {
    @Override
    public int getEventId() {
        return 20401;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
