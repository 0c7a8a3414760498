// Stand-in for the detail SDK's ShareClickEvent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.event.item;

import com.taobao.android.trade.event.Event;

public class ShareClickEvent implements Event {
    @Override
    public int getEventId() {
        return 20201;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
