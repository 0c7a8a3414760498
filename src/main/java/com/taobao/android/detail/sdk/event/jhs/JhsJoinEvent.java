/*
 * Passes JoinParams to the TradeEventPrimary constructor and reports event id 20010; all other
 * behavior comes from that superclass.
 */
package com.taobao.android.detail.sdk.event.jhs;

import com.taobao.android.detail.sdk.event.jhsbase.TradeEventPrimary;
import com.taobao.android.detail.sdk.event.params.JoinParams;

public class JhsJoinEvent extends TradeEventPrimary {
    public JhsJoinEvent(JoinParams joinParams) {
        super(joinParams);
    }

    @Override
    public int getEventId() {
        return 20010;
    }
}
