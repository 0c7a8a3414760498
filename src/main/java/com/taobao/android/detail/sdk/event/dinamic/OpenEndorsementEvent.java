/*
 * Payload-free event with the fixed id 20041; only the id tells handlers what happened.
 */
package com.taobao.android.detail.sdk.event.dinamic;

import com.taobao.android.trade.event.Event;

public class OpenEndorsementEvent implements Event {
    @Override
    public int getEventId() {
        return 20041;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
