/*
 * Module method exposed to JS that starts asynchronous assembly of a page's packages. It reads the
 * page name and package list, then passes the whole request JSON to the assemble manager with a
 * listener wrapping both callbacks.
 */
package com.alibaba.aliweex.hc.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class WXAsyncRequireModule extends WXModule {
  @JSMethod
  public void require(JSONObject requestJson, JSCallback failCallback, JSCallback successCallback) {
    JSONObject jsonObject = requestJson;
    String page = jsonObject.getString("pageName");
    JSONArray packages = jsonObject.getJSONArray("packages");
    // With a missing page name or an empty package list it returns silently, and neither callback
    // is invoked.
    if (TextUtils.isEmpty(page) || packages == null || packages.size() <= 0) {
      return;
    }
    AssembleManager manager = AssembleManager.getInstance();
    manager.processAssembleWithDep(page, jsonObject.toJSONString(), new JSCallbackLoaderListener(this, failCallback, successCallback));
  }
}
