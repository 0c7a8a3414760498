/*
 * Contract for one cache level that stores OreoEntity objects by module name after a one-time
 * init.
 */
package com.tmall.oreo.cache;

import android.content.Context;

public interface IOreoCache {
    void init(Context context);

    OreoEntity get(String module);

    boolean put(String module, OreoEntity entity);

    OreoEntity remove(String module);

    void invalidate(String module, boolean clean);

    void clear();
}
