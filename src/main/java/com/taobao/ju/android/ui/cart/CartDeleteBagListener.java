/*
 * Receives the network callbacks of a cart delete request and forwards each outcome to the cart
 * SDK's FragmentCallback. A success passes the response data string on, and a server error passes
 * the server message with its status flags. A not-logged-in exception is handed to the
 * JuCartListener's showLogin with code 1003 instead of being reported as an error.
 */
package com.taobao.ju.android.ui.cart;

import android.content.Context;

import com.taobao.android.trade.cart.listener.FragmentCallback;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.sdk.log.Logger2;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class CartDeleteBagListener
  implements INetListener
{
  final JuCartListener this$0;
  final Context val$context;
  final FragmentCallback val$cartRequestListener;

  CartDeleteBagListener(JuCartListener outer, Context context, FragmentCallback cartRequestListener)
  {
    this.this$0 = outer;
    this.val$context = context;
    this.val$cartRequestListener = cartRequestListener;
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  /**
   * A login failure goes to showLogin and returns early, so the callback gets no onError for it.
   * Any other exception reports only its message, with all four status flags set to false.
   */
  public void onException(int requestType, Object extra, GenericException exception)
  {
    if ((exception instanceof JuNotLogonException))
    {
      this.this$0.showLogin(this.val$context, this.val$cartRequestListener, 1003);
      return;
    }
    this.val$cartRequestListener.onError(exception.getMessage(), false, false, false, false);
  }

  /**
   * When the response is null, neither onSuccess nor onError reaches the callback. The data is
   * cast to String, so any other payload type throws ClassCastException here.
   */
  public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object extra)
    throws GenericException
  {
    if (response != null)
    {
      Logger2.w(JuCartListener.TAG, "onSuccess:" + response.toString());
      this.val$cartRequestListener.onSuccess((String)outDo.getData());
    }
  }

  public void onError(int requestType, MtopResponse response, Object extra)
    throws GenericException
  {
    Logger2.w(JuCartListener.TAG, "onError:" + response.toString());
    this.val$cartRequestListener.onError(response.getRetMsg(), response.is41XResult(), response.isApiLockedResult(), response.isNetworkError(), response.isSessionInvalid());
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
