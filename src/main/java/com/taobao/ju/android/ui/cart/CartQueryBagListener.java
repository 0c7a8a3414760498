/*
 * Receives the callbacks of a cart query request. Unlike the delete and update listeners, it also
 * gets a cached response. A successful cached response is wrapped in CachedResultRunnable and
 * posted through GlobalUIHandler. The live response goes straight to the FragmentCallback, either
 * as the data string on success or as the message plus status flags on error. A not-logged-in
 * exception is handed to JuCartListener.showLogin with code 1000.
 */
package com.taobao.ju.android.ui.cart;

import android.content.Context;

import com.taobao.android.trade.cart.listener.FragmentCallback;
import com.taobao.ju.android.common.base.mtopExt.IMtopCacheListener;
import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.common.global.GlobalUIHandler;
import com.taobao.ju.android.sdk.log.Logger2;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class CartQueryBagListener
  implements IMtopCacheListener
{
  final JuCartListener this$0;
  final FragmentCallback val$cartRequestListener;
  final Context val$context;

  CartQueryBagListener(JuCartListener outer, FragmentCallback cartRequestListener, Context context)
  {
    this.this$0 = outer;
    this.val$cartRequestListener = cartRequestListener;
    this.val$context = context;
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  public void onCached(MtopCacheEvent event, Object extra)
  {
    // Cached events are skipped when the event is null, its response is null, or the response's
    // isApiSuccess check is false. Only a successful cached response reaches the runnable, which
    // receives this listener and the event.
    if ((event == null) || (event.getMtopResponse() == null) || (!event.getMtopResponse().isApiSuccess())) {
      return;
    }
    GlobalUIHandler.post(new CachedResultRunnable(this, event));
  }

  public void onException(int requestType, Object extra, GenericException exception)
  {
    if ((exception instanceof JuNotLogonException)) {
      // Code 1000 marks the query request when login is shown. The delete and update listeners
      // pass 1003 and 1001 for the same case.
      this.this$0.showLogin(this.val$context, this.val$cartRequestListener, 1000);
      return;
    }
    this.val$cartRequestListener.onError(exception.getMessage(), false, false, false, false);
  }

  public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object extra)
    throws GenericException
  {
    Logger2.w(JuCartListener.TAG, "onSuccess:" + response.toString());
    this.val$cartRequestListener.onSuccess((String)outDo.getData());
  }

  public void onError(int requestType, MtopResponse response, Object extra)
    throws GenericException
  {
    // A null response produces no callback at all, so the FragmentCallback hears nothing from this
    // path.
    if (response != null) {
      Logger2.w(JuCartListener.TAG, "onError:" + response.toString());
      this.val$cartRequestListener.onError(response.getRetMsg(), response.is41XResult(), response.isApiLockedResult(), response.isNetworkError(), response.isSessionInvalid());
      response.isNetworkError();
    }
  }

  public void onUIBefore(int requestType, Object extra)
    throws GenericException
  {
  }

  public void onUITaskEnd(int requestType, Object extra)
    throws GenericException
  {
  }
}
