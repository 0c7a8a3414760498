// Stand-in for the Weex engine registry (com.taobao.weex): there is no renderer, so registrations are dropped.
package com.taobao.weex;

import com.taobao.weex.common.WXException;

public class WXSDKEngine {
    /** There is no engine to start, so it never reports initialized. */
    public static boolean isInitialized() {
        return false;
    }

    public static void registerComponent(String type, Class<?> componentClass) throws WXException {
    }

    public static void registerModule(String name, Class<?> moduleClass) throws WXException {
    }

    /** No JS engine runs a service, so none is registered. */
    public static boolean registerService(String name, String script, java.util.Map<String, Object> options) {
        return false;
    }

    public static boolean unRegisterService(String name) {
        return false;
    }
}
