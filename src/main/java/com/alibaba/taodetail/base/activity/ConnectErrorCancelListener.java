/*
 * Handles cancel of the connection-error dialog by logging and detaching both the dismiss and
 * cancel listeners from the handler's dialog, so neither callback fires again for it.
 */
package com.alibaba.taodetail.base.activity;

import android.content.DialogInterface;

import com.taobao.tao.detail.util.DetailLog;
import com.taobao.verify.Verifier;

class ConnectErrorCancelListener
  implements DialogInterface.OnCancelListener
{
  final ConnectErrorHandler handler;

  ConnectErrorCancelListener(ConnectErrorHandler handler)
  {
    this.handler = handler;
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  @Override
  public void onCancel(DialogInterface dialogInterface)
  {
    DetailLog.Logd("connectErrorDialog", "onCancelListener");
    // The dialog is read from the handler when the cancel happens, and a null dialog is tolerated.
    if (this.handler.dialog != null)
    {
      this.handler.dialog.setOnDismissListener(null);
      this.handler.dialog.setOnCancelListener(null);
    }
  }
}
