/*
 * Displays the image found at a URL in a given Android ImageView, leaving how it is fetched to the
 * implementer.
 */
package com.taobao.avplayer.common;

import android.widget.ImageView;

import com.taobao.verify.Verifier;

public abstract interface IDWImageAdapter
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void setImage(String url, ImageView imageView);
}
