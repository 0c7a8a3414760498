/*
 * Extends the Weex instance so that rendering by URL may first start an async data request for the
 * template, then renders with extra options merged in. The option map and whitelist are read once
 * per instance from the shared requester and reused by every render. Child instances are built as
 * this same subclass, so they request and merge the same way.
 */
package com.alibaba.aliweex.hc;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.aliweex.AliWXSDKInstance;
import com.alibaba.aliweex.hc.cache.AsyncDataRequester;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.HashMap;
import java.util.Map;

public class AsyncDataRenderer extends AliWXSDKInstance {

  /**
   * mergeAsyncOpts treats a null map here as nothing to merge.
   */
  private HashMap<String, Object> asyncOpts = AsyncDataRequester.getInstance().asyncOpts(false);
  private String[] asyncOptsWhiteList = AsyncDataRequester.getInstance().asyncOptsWhiteList(false);

  public AsyncDataRenderer(Context context, String bundleUrl) {
    super(context, bundleUrl);
  }

  @Override
  public void renderByUrl(String pageName, String template, Map<String, Object> opts, String jsonInitData, WXRenderStrategy flag) {
    // The mock_url swap inside requestAsyncData only changes its local copy, so the base render
    // below still receives the original template URL.
    requestAsyncData(template);

    super.renderByUrl(pageName, template, mergeAsyncOpts(opts), jsonInitData, flag);
  }

  @Override
  protected WXSDKInstance createInstance() {
    // Returning this subclass keeps the async request and option merging for instances made
    // through this hook, and the nav bar adapter is carried over.
    AsyncDataRenderer adapterInstance = new AsyncDataRenderer(getContext(), bundleUrl);
    adapterInstance.setWXNavBarAdapter(getWXNavBarAdapter());
    return adapterInstance;
  }

  private Map<String,Object> mergeAsyncOpts(Map<String, Object> options){
    if(asyncOpts != null){
      if(options == null){
        options = new HashMap<>();
      }
      // Keys present in both maps take the asyncOpts value, and a non-null caller map is changed
      // in place.
      options.putAll(asyncOpts);
    }

    return options;
  }

  private void requestAsyncData(String template){
    if(AsyncDataRequester.getInstance().enableRequestAsyncData(asyncOpts,asyncOptsWhiteList,template)){
      // Only debuggable builds let a mock_url query parameter redirect the data request, e.g. a
      // template ending in ?mock_url=X makes the request use X.
      if (WXEnvironment.isApkDebugable()) {
        Uri uri = Uri.parse(template);
        String debugUrl = uri.getQueryParameter("mock_url");
        if (!TextUtils.isEmpty(debugUrl)) {
          template = debugUrl;
        }
      }
      AsyncDataRequester.getInstance().requestAsyncDataForWeex(getContext(),getInstanceId(),template);
    }
  }
}
