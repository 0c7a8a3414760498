/*
 * Wraps an AddCartParams in an Event with id 20304; getParam returns the public params field,
 * which callers may replace after construction.
 */
package com.taobao.android.detail.sdk.event.collection;

import com.taobao.android.detail.sdk.event.params.AddCartParams;
import com.taobao.android.trade.event.Event;

public class CollectionEvent implements Event {
    public AddCartParams params;

    public CollectionEvent(AddCartParams params) {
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
