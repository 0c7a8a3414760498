/*
 * Event 20038 carrying a PermissionParams in a public field; getParam returns null.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.trade.event.Event;

public class PermissionRequestEvent implements Event {

    public PermissionParams params;

    @Override
    public int getEventId() {
        return 20038;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
