/*
 * Receives an upload outcome. Success delivers two strings, first and second, and failure delivers
 * a single message string.
 */
package com.taobao.avplayer.common;

import com.taobao.verify.Verifier;

public abstract interface IDWFileUploadListener
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void onSuccess(String first, String second);

  public abstract void onError(String message);
}
