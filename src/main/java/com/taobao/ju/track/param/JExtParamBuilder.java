package com.taobao.ju.track.param;

import com.taobao.ju.track.builder.TrackBuilder;

import java.util.Map;

/**
 * The custom event parameters under the name that JUT's callers use.
 */
public class JExtParamBuilder extends TrackBuilder {

    public static JExtParamBuilder make(Object ctrl) {
        return (JExtParamBuilder) new JExtParamBuilder().init(null, ctrl);
    }

    public static JExtParamBuilder make(Object page, Object ctrl) {
        return (JExtParamBuilder) new JExtParamBuilder().init(page, ctrl);
    }

    @Override
    public JExtParamBuilder add(String key, Object value) {
        super.add(key, value);
        return this;
    }

    @Override
    public JExtParamBuilder add(Map<String, ?> values) {
        super.add(values);
        return this;
    }
}
