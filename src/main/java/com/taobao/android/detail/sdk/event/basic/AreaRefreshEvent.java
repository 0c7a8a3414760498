/*
 * Carries a request to refresh one page area, named by areaId, under event id 20005; getParam
 * returns null, so handlers read the public fields.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.params.BuyStatusParams;
import com.taobao.android.trade.event.Event;

public class AreaRefreshEvent implements Event {
    public String areaId;
    /**
     * Starts as true, so a refresh may use cached data unless the sender clears it.
     */
    public boolean useCache = true;

    public BuyStatusParams jhsRefreshParams;

    @Override
    public int getEventId() {
        return 20005;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
