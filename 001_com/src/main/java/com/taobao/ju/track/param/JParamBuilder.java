package com.taobao.ju.track.param;

import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.Map;

/**
 * The click parameters under the name that JUT's callers use.
 */
public class JParamBuilder extends TrackBuilder2 {

    public static JParamBuilder make(Object ctrl) {
        return (JParamBuilder) new JParamBuilder().init(null, ctrl);
    }

    public static JParamBuilder make(Object page, Object ctrl) {
        return (JParamBuilder) new JParamBuilder().init(page, ctrl);
    }

    @Override
    public JParamBuilder add(String key, Object value) {
        super.add(key, value);
        return this;
    }

    @Override
    public JParamBuilder add(Map<String, ?> values) {
        super.add(values);
        return this;
    }
}
