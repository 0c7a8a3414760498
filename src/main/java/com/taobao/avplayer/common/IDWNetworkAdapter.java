/*
 * Sends a DWRequest with an IDWNetworkListener to report to, and returns a boolean alongside
 * whatever it reports through that listener.
 */
package com.taobao.avplayer.common;

import com.taobao.avplayer.core.model.DWRequest;
import com.taobao.verify.Verifier;

public abstract interface IDWNetworkAdapter
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract boolean sendRequest(IDWNetworkListener listener, DWRequest request);
}
