/*
 * Event for EVENT_ID_GRANT_PERMISSION whose request data is set by callers on the public params
 * field; getParam returns null, so handlers read params directly.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.trade.event.Event;

public class GrantPermissionEvent implements Event {
    public GrantPermissionParams params;

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_GRANT_PERMISSION;
    }

    @Override
    public Object getParam() {
        return null;
    }


}
