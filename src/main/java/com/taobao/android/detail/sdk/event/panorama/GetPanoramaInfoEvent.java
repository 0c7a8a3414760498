/*
 * Event that asks for panorama info; it carries no parameter, so getParam returns null, and its id
 * is fixed.
 */
package com.taobao.android.detail.sdk.event.panorama;

import com.taobao.android.trade.event.Event;

/**
 * to get the info of panorama<br/>
 */

public class GetPanoramaInfoEvent implements Event {

    @Override
    public int getEventId() {
        return 29916;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
