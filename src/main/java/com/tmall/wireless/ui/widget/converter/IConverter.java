/*
 * A named bitmap transform that takes feature settings and returns the converted bitmap.
 */
package com.tmall.wireless.ui.widget.converter;

import android.graphics.Bitmap;

import com.tmall.wireless.ui.widget.converter.model.FeatureInfo;

public abstract interface IConverter
{
  public abstract String getCoverterName();

  public abstract Bitmap converte(FeatureInfo feature, Bitmap bitmap);
}
