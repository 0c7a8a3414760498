/*
 * Wraps a PopupParams in an Event whose id is DetailEventIds.EVENT_ID_SHOW_SERVICE_BANNER. The
 * private params field is set only by the constructor, and getParam returns it unchanged.
 */
package com.taobao.android.detail.sdk.event.weex;

import com.taobao.android.detail.sdk.event.DetailEventIds;
import com.taobao.android.detail.sdk.event.params.PopupParams;
import com.taobao.android.trade.event.Event;

public class ServiceBannerEvent implements Event {

    private PopupParams params;

    public ServiceBannerEvent(PopupParams params) {
        this.params = params;
    }

    @Override
    public int getEventId() {
        return DetailEventIds.EVENT_ID_SHOW_SERVICE_BANNER;
    }

    @Override
    public Object getParam() {
        return params;
    }
}
