// Stand-in for the mtop client's WindVane plugin: a page's send({api, v, ecode, param}) goes to the in-process gateway; the answer envelope goes back.
package com.taobao.mtop.wvplugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.nio.charset.StandardCharsets;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class MtopWVPlugin extends WVApiPlugin {

    public static void register() {
        WVPluginManager.registerPlugin("MtopWVPlugin", MtopWVPlugin.class);
    }

    @Override
    public boolean execute(String action, String params, final WVCallBackContext callback) {
        JSONObject json = JSON.parseObject(params);
        if (!"send".equals(action) || json == null) {
            return false;
        }
        MtopRequest request = new MtopRequest();
        request.setApiName(json.getString("api"));
        request.setVersion(json.containsKey("v") ? json.getString("v") : "*");
        request.setNeedEcode(json.getIntValue("ecode") != 0);
        request.setNeedSession(request.isNeedEcode());
        request.setData(json.containsKey("param") ? JSON.toJSONString(json.get("param")) : "{}");
        RemoteBusiness.build(request).registeListener(new IRemoteListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
                callback.success(new String(response.getBytedata(), StandardCharsets.UTF_8));
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object context) {
                callback.error(response.getBytedata() == null ? "{}" : new String(response.getBytedata(), StandardCharsets.UTF_8));
            }
        }).startRequest();
        return true;
    }
}
