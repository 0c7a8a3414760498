/*
 * Click handler for the connection-error refresh control.
 */
package com.alibaba.taodetail.base.activity;

import android.view.View;

import com.taobao.verify.Verifier;

class RefreshClickListener
  implements View.OnClickListener
{
  final ConnectErrorHandler handler;

  RefreshClickListener(ConnectErrorHandler handler)
  {
    this.handler = handler;
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  @Override
  public void onClick(View view)
  {
    // Same order as the go-back control: stop the handler first, then ask the owner to reload
    // through refresh.
    this.handler.stop();
    this.handler.listener.refresh();
  }
}
