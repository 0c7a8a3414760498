/*
 * Serves two bridge actions for web pages. "clean" clears the plugin's web view cache, and
 * "getInfo" answers with a JSON object holding ttid, network type, Android SDK level and utdid.
 * execute dispatches on the action name and returns false for any other action, so the bridge can
 * treat it as unhandled.
 */
package com.taobao.ju.android.h5.plugin;

import android.os.Build;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.util.NetWork;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.EnvConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WindVane Plugin
 */
public class TBUrlCacheAndDevice extends WVApiPlugin {
    
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        // Starts as handled; only the final else branch, for an unknown action, turns it to false.
        boolean result = true;
      if ("clean".equals(action)) {
          clean(params, callback);
      } else if ("getInfo".equals(action)) {
          getInfo(params, callback);
      } else {
          result = false;
      }
      return result;
    }
    
    /**
     * Clears the web view cache.
     *
     * @param params the params
     * @param callback the callback
     */
    public final void clean(String params, WVCallBackContext callback) {
        // When no web view is bound, the cache step is skipped, but success is still reported to
        // the page.
        if (mWebView != null) {
            mWebView.clearCache();
        }
        callback.success();
      }
      
      /**
       * Returns ttid, network type, SDK version and utdid.
       *
       * @param params the params
       * @param callback the callback
       */
      public final void getInfo(String params, WVCallBackContext callback) {
        // The network type comes from the bridge library's network helper, read from the plugin's
        // context.
        String netType = NetWork.getNetConnType(mContext);
        Map<String, String> infoMap = new HashMap<String, String>();
        
        infoMap.put("ttid", EnvConfig.TTID);
        infoMap.put("network", netType);
        // Sent as a string, for example "30" on Android 11.
        infoMap.put("sdkversion", String.valueOf(Build.VERSION.SDK_INT));
        infoMap.put("utdid", JuAppState.getInstance().getJuUser().utdid);
        
        WVResult result = new WVResult();
        try {
            // The map is serialized with fastjson and parsed back into an org.json JSONObject for
            // the result, e.g. {"ttid":...,"network":...,"sdkversion":"30","utdid":...}.
            result.setData(new JSONObject(JSON.toJSONString(infoMap)));
        } catch (JSONException e) {
        }
        callback.success(result);
      }
}
