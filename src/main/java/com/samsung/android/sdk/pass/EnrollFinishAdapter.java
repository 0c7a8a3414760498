/*
 * Bridges the fingerprint manager's enroll-finish event to a RegisterListener, calling its
 * onFinished once per onEnrollFinish and keeping no other state.
 */
package com.samsung.android.sdk.pass;

import com.samsung.android.fingerprint.FingerprintManager;

final class EnrollFinishAdapter
  implements FingerprintManager.EnrollFinishListener
{
  private final SpassFingerprint.RegisterListener listener;

  EnrollFinishAdapter(SpassFingerprint.RegisterListener paramRegisterListener)
  {
    this.listener = paramRegisterListener;
  }

  public final void onEnrollFinish()
  {
    this.listener.onFinished();
  }
}
