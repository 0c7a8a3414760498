/*
 * Builds and caches one dynamic proxy per RPC service interface. On the first request for an
 * interface it checks that the class is an interface annotated with RpcGroup, reads the optional
 * SchemaVersion, and wraps an ACDSRPCCall around them; later calls return the cached proxy.
 */
package com.taobao.acds.api.rpc;

import android.content.Context;

import java.lang.reflect.Proxy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ServiceFactory {
    private static final ConcurrentMap<Class<?>, Object> proxyCache = new ConcurrentHashMap<Class<?>, Object>();

    private ServiceFactory() {
    }

    public static <T> T get(Context context, Class<T> serviceInterface) {
        // Defaults popLogin to true.
        return get(context, serviceInterface, true);
    }

    /**
     *
     * @param serviceInterface 接口
     * @param popLogin 是否需要登录
     */
    @SuppressWarnings("unchecked" )
    public static <T> T get(final Context context, Class<T> serviceInterface, boolean popLogin) {
        Object instance;
        // The lock keeps two threads from each building a proxy for the same interface.
        synchronized (proxyCache) {
            instance = proxyCache.get(serviceInterface);

            if (instance == null) {
                if (!serviceInterface.isInterface()) {
                    throw new IllegalArgumentException("Not a interface: " + serviceInterface);
                }

                final RpcGroup rpcGroup = serviceInterface.getAnnotation(RpcGroup.class);
                if (rpcGroup == null) {
                    throw new IllegalArgumentException("RpcGroup not definned:" + serviceInterface);
                }

                String group = rpcGroup.group();

                SchemaVersion schemaVersion1 = serviceInterface.getAnnotation(SchemaVersion.class);
                String schemaVersion = null;

                if(schemaVersion1 != null) {
                    schemaVersion = schemaVersion1.schemaVersion();
                }

                instance = Proxy.newProxyInstance(serviceInterface.getClassLoader(),
                        new Class[] { serviceInterface }, new ACDSRPCCall(group, popLogin, schemaVersion));

                // The cache key is only the interface, so the popLogin of the first call sticks: a
                // later call with false still gets a proxy built with true.
                proxyCache.put(serviceInterface, instance);
            }
        }
        return (T) instance;
    }
}
