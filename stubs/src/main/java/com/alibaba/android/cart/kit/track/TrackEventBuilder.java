// Stand-in for the cart kit's track event builder (com.alibaba.android.cart.kit.track.TrackEventBuilder): a tracked
// action (its UserTrackKey) on a page's engine, with its object and extras.
package com.alibaba.android.cart.kit.track;

import com.alibaba.android.cart.kit.core.BaseCartCore;

import java.util.HashMap;
import java.util.Map;

public class TrackEventBuilder {

    final BaseCartCore<?, ?> engine;
    final String key;
    Object param;
    final Map<String, Object> extras = new HashMap<String, Object>();

    private TrackEventBuilder(BaseCartCore<?, ?> engine, String key) {
        this.engine = engine;
        this.key = key;
    }

    public static class Builder {
        private final TrackEventBuilder event;

        private Builder(BaseCartCore<?, ?> engine, String key) {
            event = new TrackEventBuilder(engine, key);
        }

        public static Builder page(BaseCartCore<?, ?> engine, String key) {
            return new Builder(engine, key);
        }

        public Builder putParam(Object param) {
            event.param = param;
            return this;
        }

        public Builder putExtraByKeyValue(String key, Object value) {
            event.extras.put(key, value);
            return this;
        }

        public TrackEventBuilder build() {
            return event;
        }
    }

    /** The page-level form of Builder (same events). */
    public static class PageBuilder extends Builder {
        private PageBuilder() {
            super(null, null);
        }
    }
}
