// Stand-in for the detail SDK's NewPeopleEvent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.event.misc;

import com.taobao.android.detail.sdk.event.DetailEventIds;
import com.taobao.android.trade.event.Event;

public class NewPeopleEvent implements Event {
    @Override
    public int getEventId() {
        return DetailEventIds.EVENT_ID_ERR;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
