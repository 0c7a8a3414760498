package com.taobao.android.trade.protocol;

import com.taobao.verify.Verifier;

/**
 * Both success and failure are reported with an ImageResult.
 */
public abstract interface ImageLoadListener
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void onSuccess(ImageResult result);

  public abstract void onFailure(ImageResult result);
}
