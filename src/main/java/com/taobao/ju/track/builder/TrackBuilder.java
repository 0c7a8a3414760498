package com.taobao.ju.track.builder;

import com.taobao.ju.track.JTrack;

import java.util.Map;

/**
 * Builds the parameters of a custom event; its name comes from the event configuration.
 */
public class TrackBuilder extends TrackBuilder2 {

    public static TrackBuilder make(Object ctrl) {
        return (TrackBuilder) new TrackBuilder().init(null, ctrl);
    }

    public static TrackBuilder make(Object page, Object ctrl) {
        return (TrackBuilder) new TrackBuilder().init(page, ctrl);
    }

    @Override
    protected String resolveName(Object ctrl) {
        return JTrack.Ext.getName(ctrl);
    }

    @Override
    public TrackBuilder add(String key, Object value) {
        super.add(key, value);
        return this;
    }

    @Override
    public TrackBuilder add(Map<String, ?> values) {
        super.add(values);
        return this;
    }
}
