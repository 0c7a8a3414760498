/*
 * Lets a custom session-invalid view's refresh action resend the stored request through
 * RequestCallback.retryRequest.
 */
package com.taobao.android.trade.cart.listener;

class RetryRefreshListener
  implements CartActionListener.OnCustomViewRefreshListener
{
  final RequestCallback callback;

  RetryRefreshListener(RequestCallback paramRequestCallback)
  {
    this.callback = paramRequestCallback;
  }

  public void OnCustomViewRefreshed()
  {
    this.callback.retryRequest();
  }
}
