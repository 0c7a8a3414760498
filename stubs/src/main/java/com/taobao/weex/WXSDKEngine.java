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
}
