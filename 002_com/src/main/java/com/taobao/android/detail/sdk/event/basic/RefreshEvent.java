/*
 * Carries a request to refresh the detail page under EVENT_ID_REFRESH_DETAIL. getParam returns
 * null, so handlers read useCache (true unless cleared), jhsRefreshParams and areaId straight from
 * the fields.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.DetailEventIds;
import com.taobao.android.detail.sdk.event.params.JhsRefreshParams;
import com.taobao.android.trade.event.Event;

public class RefreshEvent implements Event {
    public boolean useCache = true;

    public JhsRefreshParams jhsRefreshParams;

    public String areaId;


    @Override
    public int getEventId() {
        return DetailEventIds.EVENT_ID_REFRESH_DETAIL;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
