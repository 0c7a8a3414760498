// Stand-in for the Weex SDK's bridge to a page's script (com.taobao.weex.bridge): there is no renderer and no script
// engine here, so an answer to a page's callback has no page to reach and is dropped, and no page's module is called.
package com.taobao.weex.bridge;

public class WXBridgeManager {
    private static final WXBridgeManager INSTANCE = new WXBridgeManager();

    public static WXBridgeManager getInstance() {
        return INSTANCE;
    }

    public void callback(String instanceId, String callbackId, Object data, boolean keepAlive) {
    }

    public void callback(String instanceId, String callbackId, String data) {
    }

    public Object callModuleMethod(String instanceId, String moduleStr, String methodStr, com.alibaba.fastjson.JSONArray args) {
        return null;
    }
}
