/*
 * Type-keyed registry of services. register stores a non-null implementation under its class, and
 * a later call with the same class replaces it. getService returns the stored object cast to that
 * class, or null if none was registered.
 */
package com.taobao.android.order.kit.utils;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {

    private Map<Class<?>, Object> mServices = new HashMap<>();

    public <S> void register(Class<S> service, S impl) {
        // A null implementation is ignored, so an earlier registration for that class stays in
        // place.
        if (impl != null) {
            mServices.put(service, service.cast(impl));
        }
    }

    public <S> S getService(Class<S> service) {
        Object obj = mServices.get(service);
        return (obj == null) ? null : service.cast(obj);
    }
}
