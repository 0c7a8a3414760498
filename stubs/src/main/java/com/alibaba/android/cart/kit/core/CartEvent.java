// Stand-in for the cart kit's event (com.alibaba.android.cart.kit.core.CartEvent): an event id of CartEventType with
// the engine that posts it, a parameter and extras.
package com.alibaba.android.cart.kit.core;

import android.app.Activity;

import com.taobao.android.trade.event.Event;

import java.util.HashMap;
import java.util.Map;

public class CartEvent implements Event {

    private final int eventId;
    private final BaseCartCore engine;
    private Object param;
    private final Map<String, Object> extras = new HashMap<String, Object>();

    private CartEvent(int eventId, BaseCartCore engine) {
        this.eventId = eventId;
        this.engine = engine;
    }

    public static CartEvent of(int eventId, BaseCartCore engine) {
        return new CartEvent(eventId, engine);
    }

    @Override
    public int getEventId() {
        return eventId;
    }

    @Override
    public Object getParam() {
        return param;
    }

    public BaseCartCore getEngine() {
        return engine;
    }

    public Activity getContext() {
        return engine == null ? null : engine.getContext();
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public static class Builder {
        private final CartEvent event;

        private Builder(int eventId, BaseCartCore engine) {
            event = new CartEvent(eventId, engine);
        }

        public static Builder of(int eventId, BaseCartCore engine) {
            return new Builder(eventId, engine);
        }

        public Builder putParam(Object param) {
            event.param = param;
            return this;
        }

        public Builder putExtraByMap(Map<String, ?> extras) {
            if (extras != null) {
                event.extras.putAll(extras);
            }
            return this;
        }

        public CartEvent build() {
            return event;
        }
    }
}
