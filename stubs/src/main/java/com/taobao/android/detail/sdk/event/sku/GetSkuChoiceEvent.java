// Stand-in for the detail SDK's GetSkuChoiceEvent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.trade.event.Event;

public class GetSkuChoiceEvent implements Event {
    @Override
    public int getEventId() {
        return 20015;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
