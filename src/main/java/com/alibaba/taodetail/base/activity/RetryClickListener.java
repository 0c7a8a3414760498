/*
 * Click handler that leaves retrying entirely to the handler.
 */
package com.alibaba.taodetail.base.activity;

import android.view.View;

import com.taobao.verify.Verifier;

class RetryClickListener
  implements View.OnClickListener
{
  final ConnectErrorHandler handler;

  RetryClickListener(ConnectErrorHandler handler)
  {
    this.handler = handler;
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  @Override
  public void onClick(View view)
  {
    // Unlike the go-back and refresh controls, this neither stops the handler nor calls the
    // owner's listener.
    this.handler.retry();
  }
}
