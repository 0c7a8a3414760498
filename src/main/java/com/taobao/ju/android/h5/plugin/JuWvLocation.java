/*
 * Handles the getLocation action from a web page: execute passes that action to getLocation and
 * returns false for any other action name. getLocation parses the params string as a JSON object
 * and reads its address flag.
 */
package com.taobao.ju.android.h5.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import org.json.JSONObject;

/**
 * 位置相关方法实现
 */
public class JuWvLocation extends WVApiPlugin {

    public final static String OPTION_HIGH_ACURACY = "enableHighAcuracy";
    public final static String OPTION_ADDRESS      = "address"; // 是否要求返回地址

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        boolean exec = true;
        if ("getLocation".equals(action)) {
            getLocation(params, callback);
        } else {
            exec = false;
        }
        return exec;
    }

    /**
     * 获取Location
     */
    public final void getLocation(String params, WVCallBackContext callback) {
        try {
            JSONObject jsonParam = new JSONObject(params);
            // A missing address key gives false. Params that are not a JSON object throw, and the
            // exception is swallowed by the empty catch.
            boolean needGeoCode = jsonParam.optBoolean(OPTION_ADDRESS, false);
        } catch (Exception e) {
        }
    }

}
