/*
 * Serves DataUploadMgr in the same way SendStatListener serves DataSender, using the same
 * "DataChannel" and "mtop" keys, so analytics cannot tell the two senders apart. A failure commit
 * carries the return code and the text api:version,message. A success commit carries no response
 * details. The commit always runs before the wrapped listener is called.
 */
package com.tmall.android.dai.internal.datachannel;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.android.dai.internal.util.AnalyticsUtil;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Same analytics wrapper as SendStatListener: records success or failure under "DataChannel"/"mtop",
 * then passes the unchanged arguments to the listener if one is set.
 */
class UploadStatListener implements IRemoteBaseListener {
   final IRemoteBaseListener val$listener;
   final DataUploadMgr this$0;

   UploadStatListener(DataUploadMgr uploadMgr, IRemoteBaseListener listener) {
      this.this$0 = uploadMgr;
      this.val$listener = listener;
   }

   @Override
   public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
      // Both failure kinds are committed identically, so analytics cannot separate a system error
      // from an ordinary one. Only the wrapped listener sees which callback fired.
      AnalyticsUtil.commitFail("DataChannel", "mtop", response.getRetCode(), response.getApi() + ":" + response.getV() + "," + response.getRetMsg(), true);
      if(this.val$listener != null) {
         this.val$listener.onSystemError(requestType, response, requestContext);
      }

   }

   @Override
   public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext) {
      // Success is committed without any return code or message, before the wrapped listener runs.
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
