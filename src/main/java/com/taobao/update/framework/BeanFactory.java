/*
 * Static registry that maps a type name to either a shared instance or an implementation class.
 * Registration keys each implementation under every interface it directly declares, or under its
 * superclass when it declares none. getInstance prefers a stored instance and otherwise builds a
 * new object through the class's public no-argument constructor. Both maps are static and shared,
 * and a later registration under the same name overwrites an earlier one.
 */
package com.taobao.update.framework;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class BeanFactory {

    private static Map<String, Object> instances = new HashMap<String, Object>();
    private static Map<String, Class> classes = new HashMap<String, Class>();

    public BeanFactory() {

    }

    public static void registerClass(Class<?>... clazz) {
        for (Class<?> cls : clazz) {
            // getInterfaces returns only interfaces declared directly on cls, so an interface
            // inherited through a superclass is never used as a key.
            Class<?>[] interfaces = cls.getInterfaces();
            if (interfaces != null && interfaces.length > 0) {
                for (Class<?> inter : interfaces) {
                    classes.put(inter.getName(), cls);
                }
            } else {
                classes.put(cls.getSuperclass().getName(), cls);
            }
        }
    }

    public static void registerClass(String interfaceClsName, Class<?> implClass) {
        classes.put(interfaceClsName, implClass);
    }

    public static void registerInstance(Object bean) {
        Class<?> c = bean.getClass();
        Class<?>[] interfaces = c.getInterfaces();
        if (interfaces != null && interfaces.length > 0) {
            for (Class<?> inter : interfaces) {
                classes.put(inter.getName(), c);
                instances.put(inter.getName(), bean);
            }
        } else {
            classes.put(c.getSuperclass().getName(), c);
            instances.put(c.getSuperclass().getName(), bean);
        }
    }

    public static void registerInstance(String interfaceClsName, Object bean) {
        instances.put(interfaceClsName, bean);
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getInstance(Class<T> cls) {
        return getInstance(cls.getName(), cls);
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getInstance(String interfaceClsName,
                                          Class<T> interfacecls) {
        Object obj = instances.get(interfaceClsName);
        // A class-only registration yields a fresh object on every call, because the created
        // object is not stored in instances.
        if (obj == null) {
            Class c = classes.get(interfaceClsName);
            if (c == null) {
                return null;
            } else {
                try {
                    obj = c.getConstructor().newInstance();
                } catch (Exception e) {
                    Log.e("bf", "get Instance exception ", e);
                }
            }
        }

        return (T) obj;
    }

}
