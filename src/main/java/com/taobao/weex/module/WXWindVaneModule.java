/*
 * Passes a JSON request naming a class, method and data from Weex to the WindVane bridge, and
 * reports back through the caller's callback id.
 */
package com.taobao.weex.module;

import android.taobao.windvane.jsbridge.WVCallMethodContext;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginEntryManager;
import android.taobao.windvane.jsbridge.api.WVAPI;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.aliweex.adapter.module.WindVaneCallback;
import com.taobao.mtop.wvplugin.MtopWVPlugin;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

public class WXWindVaneModule extends WXModule {

  /**
   * Created on the first call, then reused by later calls.
   */
  WVPluginEntryManager entryManager;

  @WXModuleAnno
  public void call(final String param,final String callback) {
    WVAPI.setup();
    MtopWVPlugin.register();
    if(entryManager == null){
      entryManager = new WVPluginEntryManager(null,null);
    }

    WVCallMethodContext context = new WVCallMethodContext();
    JSONObject obj = JSON.parseObject(param);
    // If parsing yields null, the empty context is still dispatched.
    if(obj != null){
        context.objectName = obj.getString("class");
        context.methodName = obj.getString("method");
        context.params = obj.getString("data");
    }

    // Both callbacks are bound to this instance's id and the same callback id.
    WVJsBridge.getInstance().exCallMethod(entryManager,context,new WindVaneCallback(mWXSDKInstance.getInstanceId() ,callback),
            new WindVaneCallback(mWXSDKInstance.getInstanceId() ,callback));

    if(!TextUtils.isEmpty(param)){
    }

  }
}
