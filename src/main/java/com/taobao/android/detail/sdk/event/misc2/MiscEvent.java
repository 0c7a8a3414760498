/*
 * Marker event with fixed id 29910 that carries no parameter, so handlers act on the event alone.
 */
package com.taobao.android.detail.sdk.event.misc2;

import com.taobao.android.trade.event.Event;

public class MiscEvent implements Event {
    @Override
    public int getEventId() {
        return 29910;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
