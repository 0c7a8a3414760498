// Stand-in for the sign-in SDK's com.ali.user.mobile.service.ServiceFactory: one instance of each service class.
package com.ali.user.mobile.service;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    private static final Map<Class<?>, Object> sServices = new HashMap<Class<?>, Object>();

    public static synchronized <T> T getService(Class<T> serviceClass) {
        Object service = sServices.get(serviceClass);
        if (service == null) {
            try {
                service = serviceClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            sServices.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }
}
