/*
 * Declares the identifiers a single sign-on remote request needs: app key, device and subscriber
 * IDs, tokens and the server time. Every getter returns a String, and the interface holds no state
 * of its own.
 */
package com.taobao.android.ssologinwrapper.remote;

import com.taobao.verify.Verifier;

public abstract interface ISsoRemoteRequestParam
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract String getAppKey();

  public abstract String getApdid();

  public abstract String getDeviceId();

  public abstract String getImsi();

  public abstract String getImei();

  public abstract String getTtid();

  public abstract String getUmidToken();

  public abstract String getServerTime();
}
