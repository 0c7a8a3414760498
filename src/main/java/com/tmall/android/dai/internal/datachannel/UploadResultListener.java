/*
 * Reports the outcome of a DataUploadMgr upload request to an optional DAICallback, logging
 * through the LogUtil variants that also report. Both error callbacks log "onSystemError" or
 * "onError" with the return code and message, then pass DAIError 4030 with the text "code:message"
 * to the callback. On success, the data's result goes to the callback, or null when the reply has
 * no data. Unlike ReadDataListener, nothing is cached.
 */
package com.tmall.android.dai.internal.datachannel;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.internal.util.LogUtil;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class UploadResultListener implements IRemoteBaseListener {
   final DAICallback val$callback;
   final DataUploadMgr this$0;

   UploadResultListener(DataUploadMgr uploadMgr, DAICallback callback) {
      this.this$0 = uploadMgr;
      this.val$callback = callback;
   }

   @Override
   public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
      LogUtil.logEAndReport("DataUploadMgr", "onSystemError, " + response.getRetCode() + ":" + response.getRetMsg());
      if(this.val$callback != null) {
         this.val$callback.onError(new DAIError(4030, response.getRetCode() + ":" + response.getRetMsg()));
      }

   }

   @Override
   public void onError(int requestType, MtopResponse response, Object requestContext) {
      LogUtil.logEAndReport("DataUploadMgr", "onError, " + response.getRetCode() + ":" + response.getRetMsg());
      if(this.val$callback != null) {
         this.val$callback.onError(new DAIError(4030, response.getRetCode() + ":" + response.getRetMsg()));
      }

   }

   @Override
   public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext) {
      ReadDataResponseData data = null;
      if(outDo != null) {
         // The upload reply is read as a ReadDataResponse, so any other non-null outDo type makes
         // this cast throw.
         data = ((ReadDataResponse)outDo).getData();
      }

      LogUtil.logDAndReport("DataUploadMgr", "onSuccess, responseData=" + data);
      if(this.val$callback != null) {
         this.val$callback.onSuccess(data != null?data.result:null);
      }

   }
}
