/*
 * Field-less destroy-lifecycle event with ID 28006, posted by ViewEvents.postViewOnDestroyEvent;
 * getParam returns null.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

public class ViewOnDestroyEvent implements Event {
    @Override
    public int getEventId() {
        return 28006;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
