/*
 * Parameterless event for the bottom-bar donate click; it always reports id 20609 with a null
 * param.
 */
package com.taobao.android.detail.sdk.event.misc;

import static com.taobao.android.detail.sdk.event.DetailEventIds.EVENT_ID_BOTTOM_BAR_DONATE_CLICKED;

import com.taobao.android.trade.event.Event;

public class BottomBarDonateEvent implements Event {
    @Override
    public int getEventId() {
        return EVENT_ID_BOTTOM_BAR_DONATE_CLICKED;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
