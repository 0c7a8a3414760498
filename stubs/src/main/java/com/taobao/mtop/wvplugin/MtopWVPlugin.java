// Stand-in for the mtop client's WindVane plugin: a page's send({api, v, ecode, param}) runs through the held
// MtopRequestTask, the bridge and the JS bridge (stand-ins) to the in-process gateway; the answer envelope goes back.
package com.taobao.mtop.wvplugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class MtopWVPlugin extends WVApiPlugin {

    public static void register() {
        WVPluginManager.registerPlugin("MtopWVPlugin", MtopWVPlugin.class);
    }

    /** send: the page's request (api, v, ecode, param) runs as the held MtopRequestTask through the bridge. */
    @Override
    public boolean execute(String action, String params, final WVCallBackContext callback) {
        JSONObject json = JSON.parseObject(params);
        if (!"send".equals(action) || json == null) {
            return false;
        }
        RequestParams request = new RequestParams(json.getString("api"));
        request.version = json.getString("v");
        request.data = params;
        new MtopRequestTask(new MtopBridge(), request, callback).run();
        return true;
    }
}
