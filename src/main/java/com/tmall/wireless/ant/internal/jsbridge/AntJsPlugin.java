/*
 * Exposes the Ant experiment SDK to web pages as a WindVane JS bridge plugin: execute matches the
 * action name against three known actions, calls AntFacade or AntManager, and answers through the
 * callback context.
 */
package com.tmall.wireless.ant.internal.jsbridge;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.tmall.wireless.ant.internal.AntManager;
import com.tmall.wireless.ant.lifecycle.AntFacade;

import org.json.JSONObject;

public class AntJsPlugin extends WVApiPlugin {

    private static final String ACTION_GET_ALL_EXPERIMENTS = "getAllExp";
    private static final String ACTION_GET_BUCKET = "getBucket";
    private static final String ACTION_UPDATE_ANT_DATA = "updateAntData";

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        WVResult result = new WVResult();

        // The experiment info string is passed on as returned and placed under the "result" key.
        if (ACTION_GET_ALL_EXPERIMENTS.equals(action)) {
            //所有的实验信息
            String data = AntFacade.getInstance().getAllExperimentInfo();
            result.addData("result", data);
            callback.success(result);
        } else if (ACTION_GET_BUCKET.equals(action)) { //查询该用户在某个实验中的桶号
            try {
                // Params must be a JSON object; a null or malformed string throws here and falls
                // into the error branch. optString gives "" for a missing component or module.
                JSONObject jsonObject = new JSONObject(params);
                String component = jsonObject.optString("component");
                String module = jsonObject.optString("module");
                String bucket = AntManager.getInstance().getBucket(component, module);
                result.addData("result", bucket);
                callback.success(result);
            } catch (Exception e) {
                // Failures call error() and return false, the only path that returns false.
                callback.error();
                return false;
            }
        } else if(ACTION_UPDATE_ANT_DATA.equals(action)) {
            //for hybrid app的调用此方法
            AntFacade.getInstance().updateAntData();
            callback.success(new WVResult(WVResult.SUCCESS));
        }
        // An action matching none of the three also reaches this point and returns true without
        // calling the callback.
        return true;
    }
}
