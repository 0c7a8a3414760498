/*
 * Declares an injectable image loader: loadImage gets a URL, a target width and height and an
 * ImageView, and returns a boolean result.
 */
package com.taobao.tao.purchase.definition;

import android.widget.ImageView;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.verify.Verifier;

public interface ImageManager extends Definition {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	boolean loadImage(String url, int width, int height, ImageView imageView);
}
