/*
 * Picks an adapter factory by class name at runtime and hands out adapters through it. Names are
 * kept in priority order, the first name whose class loads is used, and that class's public
 * getAdapter(Class) method is cached. Once the method is cached, a new registration has no effect
 * until refreshAdapter clears the cache.
 */
package com.tmall.wireless.module.search.adapter.provider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AdapterFactoryLoader {

    public static final String TMALL_ADAPTER_FACTORY = "com.tmall.wireless.module.search.adapter.tmimpl.TmallAdapterFactory";
    public static final String TAOBAO_ADAPTER_FACTORY = "com.tmall.wireless.module.search.adapter.taobaoimpl.TaobaoAdapterFactory";
    public static final String PLUGIN_ADAPTER_FACTORY = "com.tmall.wireless.module.search.adapter.pluginimpl.PluginAdapterFactory";

    /**
     * Stays null until a factory and its getAdapter method are found, so each getAdapter call
     * repeats the search until one succeeds.
     */
    private static Method adapterMethod;

    //按优先级排好, 新的向量表示优先级高，故在向量表的前面
    private static List<String> adapterFactoryNames = new ArrayList<>();

    static {
        adapterFactoryNames.add(PLUGIN_ADAPTER_FACTORY);
        adapterFactoryNames.add(TMALL_ADAPTER_FACTORY);
    }

    public synchronized static void setAdapterFactory(String factoryName) {
        // Inserting at index 0 makes the newest name the first one tried. Duplicate names are
        // kept.
        adapterFactoryNames.add(0, factoryName);
    }

    public synchronized static void setAdapterFactory(Class<?> factoryClazz) {
        adapterFactoryNames.add(0, factoryClazz.getName());
    }

    public synchronized static List<String> getAdapterFactoryList() {
        // Returns the live list, not a copy.
        return adapterFactoryNames;
    }

    public synchronized static <T> T getAdapter(Class<T> adapterType) {
        if (adapterMethod == null) {
            adapterMethod = findAdapterMethod();
        }

        if (adapterMethod != null) {
            try {
                // For a static getAdapter, reflection ignores the first argument. Any reflection
                // failure is printed and the call returns null.
                return (T) adapterMethod.invoke(adapterType, adapterType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static Method findAdapterMethod() {
        Method method = null;
        Class<?> clazz = null;
        // The loop stops once a class has loaded. With the default list, if the plugin factory
        // class is absent, Class.forName throws and the Tmall factory is tried next.
        for (String adapterFactoryName : adapterFactoryNames) {
            if (clazz != null) break;
            clazz = loadFactoryClass(adapterFactoryName);
        }
        if (clazz != null) {
            try {
                Method found = clazz.getMethod("getAdapter", Class.class);
                found.setAccessible(true);
                method = found;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return method;
    }

    private static Class<?> loadFactoryClass(String adapterFactoryName) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(adapterFactoryName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    public static void refreshAdapter() {
        adapterMethod = null;
    }
}
