/*
 * Holds one ITMParametersProxy per process, built by reflection through the class's no-argument
 * constructor. The first successful registerProxyClass wins and later ones are ignored; getProxy
 * loads a fixed default class by name when none is set, returning null if that fails.
 */
package com.tmall.wireless.common.core;

/**
 * 全局参数代理注册器
 */
public final class ProxyRegistry {

    private static ITMParametersProxy proxy;

    public static void registerProxyClass(Class<? extends ITMParametersProxy> proxyClass) {
        if(proxy == null) {
            try {
                proxy = proxyClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static <T extends ITMParametersProxy> T getProxy() {
        if(proxy == null) {
            registerDefaultProxy();
        }
        // Unchecked cast: a mismatched T surfaces as ClassCastException at the caller.
        return (T) proxy;
    }

    private static void registerDefaultProxy() {
        try {
            registerProxyClass((Class<? extends ITMParametersProxy>)
                Class.forName("com.tmall.wireless.plugin.core.TMParametersProxy"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
