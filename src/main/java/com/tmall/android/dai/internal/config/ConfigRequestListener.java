/*
 * Handles the MTOP reply to a ConfigServiceImpl config request by writing to that service's
 * loading and failed fields. Both error callbacks log the return code and message, clear loading,
 * set failed and call onRequestFinished. onSuccess clears loading and passes the config string to
 * applyConfig only when the reply carries data with a non-empty config.
 */
package com.tmall.android.dai.internal.config;

import android.text.TextUtils;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.android.dai.internal.util.LogUtil;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class ConfigRequestListener implements IRemoteBaseListener {
   final ConfigServiceImpl this$0;

   ConfigRequestListener(ConfigServiceImpl service) {
      this.this$0 = service;
   }

   @Override
   public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
      LogUtil.logE("ConfigServiceImpl", "onSystemError, " + response.getRetCode() + ":" + response.getRetMsg());
      this.this$0.loading = false;
      this.this$0.failed = true;
      this.this$0.onRequestFinished();
   }

   @Override
   public void onError(int requestType, MtopResponse response, Object requestContext) {
      LogUtil.logE("ConfigServiceImpl", "onError, " + response.getRetCode() + ":" + response.getRetMsg());
      this.this$0.loading = false;
      this.this$0.failed = true;
      this.this$0.onRequestFinished();
   }

   @Override
   public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext) {
      this.this$0.loading = false;
      MtopConfigResponseData data = null;
      if(outDo != null) {
         // Any non-null outDo that is not an MtopConfigResponse makes this cast throw
         // ClassCastException.
         data = ((MtopConfigResponse)outDo).getData();
      }

      LogUtil.logD("ConfigServiceImpl", "onSuccess, responseData=" + data);
      if(data != null && !TextUtils.isEmpty(data.config)) {
         this.this$0.applyConfig(data.config);
      }

   }
}
