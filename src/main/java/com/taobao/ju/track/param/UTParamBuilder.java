package com.taobao.ju.track.param;

import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.Map;

/**
 * The click parameters under another name that callers use.
 */
public class UTParamBuilder extends TrackBuilder2 {

    public static UTParamBuilder make(Object ctrl) {
        return (UTParamBuilder) new UTParamBuilder().init(null, ctrl);
    }

    public static UTParamBuilder make(Object page, Object ctrl) {
        return (UTParamBuilder) new UTParamBuilder().init(page, ctrl);
    }

    @Override
    public UTParamBuilder add(String key, Object value) {
        super.add(key, value);
        return this;
    }

    @Override
    public UTParamBuilder add(Map<String, ?> values) {
        super.add(values);
        return this;
    }
}
