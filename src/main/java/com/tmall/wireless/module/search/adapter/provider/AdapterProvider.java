/*
 * Resolves adapters through a factory class chosen by name at run time. A list of candidate class
 * names, seeded with two defaults and extendable at the front, is tried in order, and the first
 * class that loads supplies a public getAdapter(Class) method found by reflection. That method is
 * looked up once and cached. All public entry points are synchronized on the class.
 */
package com.tmall.wireless.module.search.adapter.provider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AdapterProvider {
    /**
     * Candidate factory names in priority order; index 0 is tried first.
     */
    private static List<String> sFactoryClassList;
    private static Method getAdapter;

    public static synchronized void setAdapterFactory(String className) {
        // Inserted at the front so it wins over the defaults, but only if called before the first
        // successful getAdapter; once the method is cached, the list is not read again.
        sFactoryClassList.add(0, className);
    }

    public static synchronized void setAdapterFactory(Class<?> factoryClass) {
        sFactoryClassList.add(0, factoryClass.getName());
    }

    public static synchronized <T> T getAdapter(Class<T> clz) {
        T adapter = null;
        // A failed lookup leaves null, so resolution is retried on every call until a factory
        // resolves.
        if (getAdapter == null) {
            getAdapter = getAdapterFactory();
        }

        if (getAdapter != null) {
            try {
                // Calls the factory's getAdapter with the requested class. Returns null if no
                // factory resolved or the reflective call throws; the exception is only printed.
                adapter = (T) getAdapter.invoke(clz, clz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return adapter;
    }

    // uses the first factory class in the list that can be loaded
    private static Method getAdapterFactory() {
        Class clz = null;

        for (String cn : sFactoryClassList) {
            if (clz != null) {
                break;
            }

            clz = silentForName(cn);
        }

        Method method;
        if (clz == null) {
            method = null;
        } else {
            try {
                // getMethod finds only public methods, including inherited ones.
                method = clz.getMethod("getAdapter", Class.class);
                method.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
                method = null;
            }
        }

        return method;
    }

    private static Class<?> silentForName(String className) {
        try {
            return Class.forName(className);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        sFactoryClassList = new ArrayList<>();
        sFactoryClassList.add("com.tmall.wireless.module.search.adapter.pluginimpl.PluginAdapterFactory");
        sFactoryClassList.add("com.tmall.wireless.module.search.adapter.tmimpl.TmallAdapterFactory");
    }
}
