// Stand-in for AliWeex's mtop sender (com.alibaba.aliweex.plugin): sends a request given as JSON (api, v, ecode, param)
// through the mtop client's JS bridge and hands the answer's JSON to the callback.
package com.alibaba.aliweex.plugin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.js.MtopJSBridge;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;

public final class MtopHandler {
    private MtopHandler() {
    }

    public static void send(String params, final PrefetchCallback callback) {
        JSONObject request = JSON.parseObject(params);
        MtopJSBridge.sendMtopRequest(new HashMap<String, Object>(request), new MtopJSBridge.MtopJSListener() {
            @Override
            public void onResult(MtopResponse response) {
                byte[] bytes = response.getBytedata();
                String answer = bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
                callback.onResult(response.isApiSuccess() && answer != null, answer);
            }
        });
    }
}
