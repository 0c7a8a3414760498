/*
 * Runnable that has the bridge build MTOP parameters and passes them to MtopJSBridge along with a
 * listener tied to the caller's callback. If building returns null, the callback is sent an
 * HY_PARAM_ERR result. Any exception on the way is logged and reported as HY_FAILED.
 */
package com.taobao.mtop.wvplugin;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.tao.remotebusiness.js.MtopJSBridge;

import java.util.Map;

import mtopsdk.common.util.TBSdkLog;

import org.json.JSONArray;

class MtopRequestTask implements Runnable {
    final MtopBridge bridge;
    final RequestParams params;
    final WVCallBackContext callback;

    MtopRequestTask(MtopBridge bridge, RequestParams params, WVCallBackContext callback) {
        this.bridge = bridge;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Map<String, Object> mtopParams = bridge.buildParams(params);
            if (null == mtopParams) {
                BridgeResult bridgeResult = new BridgeResult(callback);
                bridgeResult.put("ret", new JSONArray().put("HY_PARAM_ERR"));
                bridge.sendResult(bridgeResult);
            } else {
                // The listener is created as an inner instance of this bridge and carries the
                // callback that receives the reply.
                MtopJSBridge.sendMtopRequest(mtopParams, bridge.new MtopBridgeListener(callback));
            }
        } catch (Exception e) {
            TBSdkLog.e("mtopsdk.MtopBridge", "send MtopRequest failed", e);
            BridgeResult bridgeResult = new BridgeResult(callback);
            bridgeResult.put("ret", new JSONArray().put("HY_FAILED"));
            bridge.sendResult(bridgeResult);
        }
    }
}
