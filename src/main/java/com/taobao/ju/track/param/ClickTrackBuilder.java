package com.taobao.ju.track.param;

import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.Map;

/**
 * The click parameters under another name that callers use.
 */
public class ClickTrackBuilder extends TrackBuilder2 {

    public static ClickTrackBuilder make(Object ctrl) {
        return (ClickTrackBuilder) new ClickTrackBuilder().init(null, ctrl);
    }

    public static ClickTrackBuilder make(Object page, Object ctrl) {
        return (ClickTrackBuilder) new ClickTrackBuilder().init(page, ctrl);
    }

    @Override
    public ClickTrackBuilder add(String key, Object value) {
        super.add(key, value);
        return this;
    }

    @Override
    public ClickTrackBuilder add(Map<String, ?> values) {
        super.add(values);
        return this;
    }
}
