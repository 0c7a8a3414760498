/*
 * Runs on the looper it is given and turns each message's bundle into a WindVane result for the
 * plugin's JS context. The status code and status are copied first. A what of -1 sends an error
 * tagged HY_FAILED, and a what of 1 sends a success tagged HY_SUCCESS with the content; any other
 * value sends nothing.
 */
package com.taobao.mtop.wvplugin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import org.json.JSONArray;

class CallbackHandler extends Handler {
    final MtopPlugin bridge;


    CallbackHandler(MtopPlugin weexMtopBridge, Looper mainLooper) {
        super(mainLooper);
        this.bridge = weexMtopBridge;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        Bundle data = msg.getData();
        WVResult result = new WVResult();

        // A missing status code defaults to 0 and is sent as the string "0".
        int statusCode = data.getInt("status_code", 0);
        String status = String.valueOf(statusCode);
        result.addData("status_code", status);

        // An absent or empty status is left out of the result.
        String ret = data.getString("status");
        if (!TextUtils.isEmpty(ret)) {
            result.addData("status", ret);
        }

        // what: -1 reports a failure, 1 reports a success
        if (msg.what == -1) {
            JSONArray array = new JSONArray();
            array.put("HY_FAILED");
            result.addData("ret", array);
            bridge.mJsContext.error(result);
        } else if (msg.what == 1) {
            JSONArray array = new JSONArray();
            array.put("HY_SUCCESS");
            result.addData("ret", array);
            String content = data.getString("content");
            result.addData("content", content);

            bridge.mJsContext.success(result);
        }
    }
}
