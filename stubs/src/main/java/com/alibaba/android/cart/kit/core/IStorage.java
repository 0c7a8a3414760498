// Stand-in for the cart kit's page storage (com.alibaba.android.cart.kit.core.IStorage): values kept by key for the page.
package com.alibaba.android.cart.kit.core;

import java.util.HashMap;
import java.util.Map;

public interface IStorage {
    Object get(String key);

    void put(String key, Object value);

    class DefaultImpl implements IStorage {
        private final Map<String, Object> values = new HashMap<String, Object>();

        @Override
        public Object get(String key) {
            return values.get(key);
        }

        @Override
        public void put(String key, Object value) {
            values.put(key, value);
        }
    }
}
