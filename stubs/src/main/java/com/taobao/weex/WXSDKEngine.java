// Stand-in for the Weex engine registry (com.taobao.weex): there is no renderer, so registrations are dropped.
package com.taobao.weex;

import com.taobao.weex.common.WXException;

public class WXSDKEngine {
    public static void registerComponent(String type, Class<?> componentClass) throws WXException {
    }
}
