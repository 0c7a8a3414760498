/*
 * Wraps another IRemoteBaseListener so each DataSender MTOP reply is also committed to analytics
 * under "DataChannel" and "mtop". A success is committed as a success. System errors and ordinary
 * errors are both committed as failures, with the return code and an "api:version,message" text.
 * The commit runs before the wrapped listener, if any, receives the unchanged arguments, so a null
 * val$listener yields analytics only.
 */
package com.tmall.android.dai.internal.datachannel;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.android.dai.internal.util.AnalyticsUtil;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class SendStatListener implements IRemoteBaseListener {
   final IRemoteBaseListener val$listener;
   final DataSender this$0;

   SendStatListener(DataSender sender, IRemoteBaseListener listener) {
      this.this$0 = sender;
      this.val$listener = listener;
   }

   @Override
   public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
      // For api a.b, version 1.0 and message FAIL, the committed text is "a.b:1.0,FAIL".
      AnalyticsUtil.commitFail("DataChannel", "mtop", response.getRetCode(), response.getApi() + ":" + response.getV() + "," + response.getRetMsg(), true);
      if(this.val$listener != null) {
         this.val$listener.onSystemError(requestType, response, requestContext);
      }

   }

   @Override
   public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext) {
      AnalyticsUtil.commitSuccess("DataChannel", "mtop");
      if(this.val$listener != null) {
         this.val$listener.onSuccess(requestType, response, outDo, requestContext);
      }

   }

   @Override
   public void onError(int requestType, MtopResponse response, Object requestContext) {
      AnalyticsUtil.commitFail("DataChannel", "mtop", response.getRetCode(), response.getApi() + ":" + response.getV() + "," + response.getRetMsg(), true);
      if(this.val$listener != null) {
         this.val$listener.onError(requestType, response, requestContext);
      }

   }
}
