// Stand-in for the cart kit's parameter map builder (com.alibaba.android.cart.kit.utils.ParamsBuilder).
package com.alibaba.android.cart.kit.utils;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {

    private final Map<String, Object> params = new HashMap<String, Object>();

    public static ParamsBuilder builder() {
        return new ParamsBuilder();
    }

    public ParamsBuilder add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> make() {
        return params;
    }
}
