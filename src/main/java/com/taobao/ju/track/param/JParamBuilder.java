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

    @Override
    public JParamBuilder setAsPreSpm() {
        super.setAsPreSpm();
        return this;
    }

    public JParamBuilder addAll(Map<String, ?> values) {
        return add(values);
    }

    public JParamBuilder addParams(Map<String, ?> values) {
        return add(values);
    }

    /** The PLUGIN version's callers end a chain with build() or complete(): the builder is the params. */
    public JParamBuilder build() {
        return this;
    }

    public JParamBuilder complete() {
        return this;
    }

    public JParamBuilder markAsButton() {
        return this;
    }

    public JParamBuilder put(String key, Object value) {
        return add(key, value);
    }

    public JParamBuilder forNextPage() {
        return this;
    }

    /** The spm that this click hands to the page it opens. */
    public String getSpmUrl() {
        return getSpm();
    }
}
