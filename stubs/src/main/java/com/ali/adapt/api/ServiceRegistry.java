// Stand-in for the Taobao host's adapt-service registry (com.ali.adapt.api): the services that the host app
// registers by interface. This app registers none, so a lookup finds nothing.
package com.ali.adapt.api;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public <T> T findAliAdaptService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
