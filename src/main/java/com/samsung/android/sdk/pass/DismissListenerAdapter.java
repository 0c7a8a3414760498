/*
 * Adapts Android's dialog dismiss event to the SDK's DialogDismissCallback, forwarding each
 * onDismiss to onDialogDismissed without regard to which dialog closed.
 */
package com.samsung.android.sdk.pass;

import android.content.DialogInterface;

final class DismissListenerAdapter implements DialogInterface.OnDismissListener
{
  private final SpassFingerprint.DialogDismissCallback callback;

  DismissListenerAdapter(SpassFingerprint.DialogDismissCallback paramDialogDismissCallback)
  {
    this.callback = paramDialogDismissCallback;
  }

  @Override
  public final void onDismiss(DialogInterface paramDialogInterface)
  {
    this.callback.onDialogDismissed();
  }
}
