// Stand-in for the Weex engine registry (com.taobao.weex): there is no renderer, so registrations are dropped.
package com.taobao.weex;

import com.taobao.weex.common.WXException;

public class WXSDKEngine {
    /** The older SDK's answer to a page's callback: handed to the bridge, which has no page script to reach. */
    public static void callback(String instanceId, String callbackId, java.util.Map<String, Object> data) {
        com.taobao.weex.bridge.WXBridgeManager.getInstance().callback(instanceId, callbackId, data, false);
    }

    /** No page storage is set up without an engine. */
    public static com.taobao.weex.appfram.storage.IWXStorageAdapter getIWXStorageAdapter() {
        return null;
    }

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
