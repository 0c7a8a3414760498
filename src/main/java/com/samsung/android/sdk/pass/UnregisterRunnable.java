/*
 * Detaches a SpassFingerprint client from its fingerprint manager: when both a client token and
 * manager exist, it cancels any pending command, unregisters the client, then notifies the owner
 * through onClientUnregistered.
 */
package com.samsung.android.sdk.pass;

final class UnregisterRunnable
  implements Runnable
{
  private SpassFingerprint.ServiceSession owner;

  UnregisterRunnable(SpassFingerprint.ServiceSession paramServiceSession)
  {
    this.owner = paramServiceSession;
  }

  @Override
  public final void run()
  {
    // With no token or no manager the run does nothing.
    if ((this.owner.spassFingerprint.clientToken != null) && (this.owner.spassFingerprint.fingerprintManager != null))
    {
      if (this.owner.spassFingerprint.fingerprintManager.hasPendingCommand())
        this.owner.spassFingerprint.fingerprintManager.cancel(this.owner.spassFingerprint.clientToken);
      this.owner.spassFingerprint.fingerprintManager.unregisterClient(this.owner.spassFingerprint.clientToken);
      this.owner.spassFingerprint.onClientUnregistered();
    }
  }
}
