/*
 * Handles dismissal of the connection-error dialog by having the handler dismiss it, then
 * unhooking both dialog listeners.
 */
package com.alibaba.taodetail.base.activity;

import android.content.DialogInterface;

import com.taobao.verify.Verifier;

class ConnectErrorDismissListener
  implements DialogInterface.OnDismissListener
{
  final ConnectErrorHandler handler;

  ConnectErrorDismissListener(ConnectErrorHandler handler)
  {
    this.handler = handler;
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface)
  {
    // dismissDialog runs first; the null check below reads the handler's dialog only afterwards.
    this.handler.dismissDialog();
    if (this.handler.dialog != null)
    {
      this.handler.dialog.setOnDismissListener(null);
      this.handler.dialog.setOnCancelListener(null);
    }
  }
}
