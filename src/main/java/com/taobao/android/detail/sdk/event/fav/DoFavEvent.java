/*
 * Event with id 20304 carrying a DoFavParams object, which getParam returns unchanged.
 */
package com.taobao.android.detail.sdk.event.fav;

import com.taobao.android.detail.sdk.event.params.DoFavParams;
import com.taobao.android.trade.event.Event;

public class DoFavEvent implements Event{

    /**
     * Public, so it may be replaced after construction; getParam returns whatever it holds at that
     * moment.
     */
    public DoFavParams params;

    public DoFavEvent(DoFavParams params){
        this.params = params;
    }

    @Override
    public int getEventId() {
        return 20304;
    }

    @Override
    public Object getParam() {
        return params;
    }
}
