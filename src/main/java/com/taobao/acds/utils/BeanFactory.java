/*
 * A static service locator. Implementation classes or ready instances are registered under the
 * names of the interfaces they implement, or under their superclass when they implement none.
 * getInstance resolves a type name to a cached instance, building one with the public no-argument
 * constructor on first request. Both maps are shared by all callers and hold one entry per type
 * name, so a later registration for the same name replaces the earlier one. getExecutor puts a
 * fallback thread pool behind this lookup.
 */
package com.taobao.acds.utils;

import com.taobao.acds.adapter.ThreadExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BeanFactory {
    /**
     * Type name to the instance returned by getInstance, filled by registerInstance or by the
     * first successful construction.
     */
    private static Map<String, Object> instanceCache = new HashMap<String, Object>();
    /**
     * Type name to the implementation class that getInstance instantiates when no cached instance
     * exists.
     */
    private static Map<String, Class> classRegistry = new HashMap<String, Class>();
    /**
     * Backs the fallback executor; a cached pool reuses idle threads and creates new ones on
     * demand.
     */
    private static final ExecutorService fallbackPool = Executors.newCachedThreadPool();

    /**
     * register implementation classes, keyed by each interface they implement,
     * or by their superclass when they implement none.
     */
    public static void registerClass(Class... beans) {
        for (Class bean : beans) {
            // Only directly declared interfaces count; interfaces inherited from a superclass do
            // not become keys.
            Class[] interfaces = bean.getInterfaces();
            if (interfaces != null && interfaces.length > 0) {
                for (Class clz : interfaces) {
                    classRegistry.put(clz.getName(), bean);
                }
            } else {
                classRegistry.put(bean.getSuperclass().getName(), bean);
            }
        }
    }

    /**
     * register an instance, keyed by each interface of its class,
     * or by its superclass when it implements none.
     */
    public static void registerInstance(Object bean) {
        Class beanClz = bean.getClass();
        Class[] interfaces = beanClz.getInterfaces();
        if (interfaces != null && interfaces.length > 0) {
            for (Class clz : interfaces) {
                classRegistry.put(clz.getName(), beanClz);
                // A registered instance is cached up front, so getInstance returns it without ever
                // calling a constructor.
                instanceCache.put(clz.getName(), bean);
            }
        } else {
            classRegistry.put(beanClz.getSuperclass().getName(), beanClz);
            instanceCache.put(beanClz.getSuperclass().getName(), bean);
        }
    }

    /**
     * get instance by register,return null when not found.
     */
    public static final <T> T getInstance(Class<T> type) {
        String typeName = type.getName();
        Object bean = instanceCache.get(typeName);
        if (bean == null) {
            Class cl = classRegistry.get(typeName);
            if (cl == null) {
                return null;
            }
            try {
                // Requires a public no-argument constructor. Any failure is swallowed and yields
                // null with nothing cached, so the next call tries again.
                bean = cl.getConstructor().newInstance();
                instanceCache.put(typeName, bean);
            } catch (Exception e) {
                bean = null;
            }
        }
        return (T) bean;
    }

    public static ThreadExecutor getExecutor() {
        // When no ThreadExecutor is registered, a new anonymous wrapper is built on every call,
        // and its single-argument execute hands work to the shared cached pool.
        ThreadExecutor executor = BeanFactory.getInstance(ThreadExecutor.class);
        executor = executor == null ? new ThreadExecutor() {
            @Override
            public final void execute(Runnable runnable) {
                fallbackPool.execute(runnable);
            }

            @Override
            public final void execute(Runnable runnable, int priority) {
            }

            @Override
            public final void cancel(Runnable runnable) {
            }
        } : executor;
        return executor;
    }
}
