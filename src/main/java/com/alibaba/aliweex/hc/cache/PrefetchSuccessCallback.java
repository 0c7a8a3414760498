/*
 * Success handler for data prefetch that wraps a JSON object result in a prefetch response and
 * completes the callback, or reports error -199 for a result of any other type.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weaver.prefetch.PrefetchDataCallback;
import com.taobao.weaver.prefetch.PrefetchDataResponse;

class PrefetchSuccessCallback extends AssembleLoader.SuccessHandler {
  final WeexCacheHandler context;
  final PrefetchDataCallback callback;

  PrefetchSuccessCallback(WeexCacheHandler context, PrefetchDataCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  protected void onSuccess(Object result) {
    super.onSuccess(result);
    // A null result also fails this check and is reported as error -199.
    if (result instanceof JSONObject){
      PrefetchDataResponse response = new PrefetchDataResponse();
      response.data = (JSONObject) result;
      response.maxAge = 0;
      callback.onComplete(response);
    }else{
      callback.onError("-199","callback data format error");
    }
  }
}
