package com.taobao.ju.track.builder;

import java.util.Map;

/**
 * The click parameters under another name that callers use.
 */
public class ParamBuilder extends TrackBuilder2 {

    public static ParamBuilder make(Object ctrl) {
        return (ParamBuilder) new ParamBuilder().init(null, ctrl);
    }

    public static ParamBuilder make(Object page, Object ctrl) {
        return (ParamBuilder) new ParamBuilder().init(page, ctrl);
    }

    @Override
    public ParamBuilder add(String key, Object value) {
        super.add(key, value);
        return this;
    }

    @Override
    public ParamBuilder add(Map<String, ?> values) {
        super.add(values);
        return this;
    }
}
