/*
 * Click handler for the connection-error "go back" control.
 */
package com.alibaba.taodetail.base.activity;

import android.view.View;

import com.taobao.verify.Verifier;

class GoBackClickListener
  implements View.OnClickListener
{
  final ConnectErrorHandler handler;

  GoBackClickListener(ConnectErrorHandler handler)
  {
    this.handler = handler;
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  @Override
  public void onClick(View view)
  {
    // The handler is stopped before the owner's goBack runs, so error handling ends before
    // navigation starts.
    this.handler.stop();
    this.handler.listener.goBack();
  }
}
