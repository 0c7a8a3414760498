package com.taobao.ju.track.param;

import com.taobao.ju.track.builder.TrackBuilder;

import java.util.Map;

/**
 * The custom event parameters under another name that callers use.
 */
public class TrackEvent extends TrackBuilder {

    public static TrackEvent make(Object ctrl) {
        return (TrackEvent) new TrackEvent().init(null, ctrl);
    }

    public static TrackEvent make(Object page, Object ctrl) {
        return (TrackEvent) new TrackEvent().init(page, ctrl);
    }

    @Override
    public TrackEvent add(String key, Object value) {
        super.add(key, value);
        return this;
    }

    @Override
    public TrackEvent add(Map<String, ?> values) {
        super.add(values);
        return this;
    }
}
