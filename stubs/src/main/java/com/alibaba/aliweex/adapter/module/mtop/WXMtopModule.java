// Stand-in for AliWeex's mtop module (com.alibaba.aliweex.adapter.module.mtop): Weex is not built, so no page calls it and a call sends nothing.
package com.alibaba.aliweex.adapter.module.mtop;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class WXMtopModule extends WXModule {
    public void send(String options, JSCallback callback) {
    }

    public void request(JSONObject options, JSCallback onSuccess, JSCallback onFailed) {
    }
}
