/*
 * Event carrying ServiceBannerParams under the EventDefs id EVENT_ID_SHOW_SERVICE_BANNER, so
 * handlers receive the banner parameters through getParam.
 */
package com.taobao.android.detail.sdk.event.msoa;

import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.detail.sdk.event.params.ServiceBannerParams;
import com.taobao.android.trade.event.Event;

public class ShowServiceBannerEvent implements Event{
    /**
     * Set once in the constructor and never reassigned; a null argument yields a null payload.
     */
    private ServiceBannerParams serviceBannerParams;

    public ShowServiceBannerEvent(ServiceBannerParams serviceBannerParams){
        this.serviceBannerParams = serviceBannerParams;
    }

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_SHOW_SERVICE_BANNER;
    }

    @Override
    public Object getParam() {
        return serviceBannerParams;
    }
}
