/*
 * Loads an image from a URL into an AliImageView. The three overloads add, in turn, display
 * options and then a listener that is told of success or failure. The interface extends Definition
 * from the purchase inject package.
 */
package com.taobao.android.trade.protocol;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.purchase.inject.Definition;
import com.taobao.verify.Verifier;

public abstract interface ImageManager extends Definition
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void loadImage(String url, AliImageView imageView);

  public abstract void loadImage(String url, AliImageView imageView, ImageLoadOptions options);

  public abstract void loadImage(String url, AliImageView imageView, ImageLoadOptions options, ImageLoadListener listener);
}
