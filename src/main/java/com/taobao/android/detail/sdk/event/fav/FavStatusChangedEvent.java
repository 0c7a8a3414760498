/*
 * Event with id 20303 carrying CollectionParams, so the status change reaches handlers together
 * with its parameters.
 */
package com.taobao.android.detail.sdk.event.fav;

import com.taobao.android.detail.sdk.event.params.CollectionParams;
import com.taobao.android.trade.event.Event;

public class FavStatusChangedEvent implements Event{

    /**
     * Returned by getParam as stored; a null argument stays a null payload.
     */
    public CollectionParams params;

    public FavStatusChangedEvent(CollectionParams params){
        this.params = params;
    }

    @Override
    public int getEventId() {
        return 20303;
    }

    @Override
    public Object getParam() {
        return params;
    }
}
