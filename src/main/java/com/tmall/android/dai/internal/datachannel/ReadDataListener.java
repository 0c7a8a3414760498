/*
 * Delivers the result of a DataChannelService read request to an optional DAICallback and can
 * cache it. Both error callbacks log the return code and message, then report DAIError 4030 with
 * the text "code:message". On success, the data's result goes to the callback, or null when the
 * reply has no data. When val$putCache is set and expiresIn is positive, a PutCacheTask holding
 * this listener, the raw response and expiresIn is first queued on TaskExecutor's background
 * executor.
 */
package com.tmall.android.dai.internal.datachannel;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.internal.util.LogUtil;
import com.tmall.android.dai.internal.util.TaskExecutor;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class ReadDataListener implements IRemoteBaseListener {
   final DAICallback val$callback;
   final boolean val$putCache;
   final DataChannelRequest val$request;
   final DataChannelService this$0;

   ReadDataListener(DataChannelService service, DAICallback callback, boolean putCache, DataChannelRequest request) {
      this.this$0 = service;
      this.val$callback = callback;
      this.val$putCache = putCache;
      this.val$request = request;
   }

   @Override
   public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
      LogUtil.logE("DataChannelService", "onSystemError, " + response.getRetCode() + ":" + response.getRetMsg());
      if(this.val$callback != null) {
         this.val$callback.onError(new DAIError(4030, response.getRetCode() + ":" + response.getRetMsg()));
      }

   }

   @Override
   public void onError(int requestType, MtopResponse response, Object requestContext) {
      LogUtil.logE("DataChannelService", "onError, " + response.getRetCode() + ":" + response.getRetMsg());
      if(this.val$callback != null) {
         this.val$callback.onError(new DAIError(4030, response.getRetCode() + ":" + response.getRetMsg()));
      }

   }

   @Override
   public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext) {
      ReadDataResponseData data = null;
      if(outDo != null) {
         data = ((ReadDataResponse)outDo).getData();
      }

      LogUtil.logD("DataChannelService", "onSuccess, responseData=" + data);
      // An expiresIn of 0 or less skips caching. An expiresIn of 600 queues a task carrying 600,
      // and the callback receives the result in both cases.
      if(this.val$putCache && data != null && data.expiresIn > 0L) {
         long expiresIn = data.expiresIn;
         // Cache the response off the main thread
         TaskExecutor.executeBackground(new PutCacheTask(this, response, expiresIn));
      }

      if(this.val$callback != null) {
         // With a null callback the result is only logged.
         this.val$callback.onSuccess(data != null?data.result:null);
      }

   }
}
