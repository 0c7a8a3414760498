/*
 * Starts a file upload described by a string-to-string parameter map and reports the outcome
 * through an IDWFileUploadListener.
 */
package com.taobao.avplayer.common;

import com.taobao.verify.Verifier;

import java.util.Map;

public abstract interface IDWFileUploadAdapter
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void upload(Map<String, String> params, IDWFileUploadListener listener);
}
