// Stand-in for the mtop client's WindVane bridge (com.taobao.mtop.wvplugin): turns a page's request into the JS
// bridge's fields, and hands each answer to the page's callback: success when the answer's ret is SUCCESS, else error.
package com.taobao.mtop.wvplugin;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.js.MtopJSBridge;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

class MtopBridge {

    /** The page's request fields with its api and version; null when the request is not a JSON object. */
    Map<String, Object> buildParams(RequestParams params) {
        JSONObject fields;
        try {
            fields = JSON.parseObject(params.data);
        } catch (RuntimeException e) {
            return null;
        }
        if (fields == null || params.apiName == null) {
            return null;
        }
        Map<String, Object> mtopParams = new HashMap<String, Object>(fields);
        mtopParams.put("api", params.apiName);
        if (params.version != null) {
            mtopParams.put("v", params.version);
        }
        return mtopParams;
    }

    void sendResult(BridgeResult result) {
        String answer = result.toString();
        boolean success;
        try {
            JSONObject json = JSON.parseObject(answer);
            success = json != null && json.getJSONArray("ret") != null && !json.getJSONArray("ret").isEmpty()
                    && json.getJSONArray("ret").getString(0).startsWith("SUCCESS");
        } catch (RuntimeException e) {
            success = false;
        }
        result.finished = true;
        if (success) {
            result.callback.success(answer);
        } else {
            result.callback.error(answer);
        }
    }

    class MtopBridgeListener implements MtopJSBridge.MtopJSListener {
        final WVCallBackContext callback;

        MtopBridgeListener(WVCallBackContext callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(MtopResponse response) {
            BridgeResult result = new BridgeResult(callback);
            byte[] bytes = response.getBytedata();
            if (bytes != null && bytes.length > 0) {
                result.rawResult = new String(bytes, StandardCharsets.UTF_8);
            } else {
                result.put("ret", new org.json.JSONArray().put(response.getRetCode() + "::" + response.getRetMsg()));
            }
            sendResult(result);
        }
    }
}
