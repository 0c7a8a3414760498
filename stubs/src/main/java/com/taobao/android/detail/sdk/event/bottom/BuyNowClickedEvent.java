// Stand-in for the detail SDK's BuyNowClickedEvent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.event.bottom;

import com.taobao.android.trade.event.Event;

public class BuyNowClickedEvent implements Event {
    @Override
    public int getEventId() {
        return 20605;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
