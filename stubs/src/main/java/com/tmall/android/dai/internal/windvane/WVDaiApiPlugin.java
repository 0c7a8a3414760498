// Stand-in for the on-device AI SDK's WindVane bridge (com.tmall.android.dai.internal.windvane, not in the tree):
// "runCompute" runs the named model on the given input through DAIRegistry and answers the page with its result.
package com.tmall.android.dai.internal.windvane;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.DAIRegistry;

import java.util.HashMap;
import java.util.Map;

public class WVDaiApiPlugin extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, final WVCallBackContext callback) {
        if (!"runCompute".equals(action)) {
            return false;
        }
        JSONObject request = JSON.parseObject(params);
        JSONObject input = request.getJSONObject("inputData");
        Map<String, Object> inputData = new HashMap<>();
        if (input != null) {
            inputData.putAll(input);
        }
        DAIRegistry.runCompute(request.getString("name"), inputData, new DAICallback() {
            @Override
            public void onSuccess(Object... result) {
                if (callback != null) {
                    callback.success(JSON.toJSONString(result));
                }
            }

            @Override
            public void onError(DAIError error) {
                if (callback != null) {
                    callback.error(String.valueOf(error.errorCode));
                }
            }
        });
        return true;
    }
}
