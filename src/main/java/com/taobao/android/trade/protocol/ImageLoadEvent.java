/*
 * Plain holder pairing a loaded BitmapDrawable with its url and the fromMCache flag.
 */
package com.taobao.android.trade.protocol;

import android.graphics.drawable.BitmapDrawable;

/**
 * 描述相关的imageUrl加载好了
 */
public class ImageLoadEvent {
	public BitmapDrawable drawable;
	public boolean fromMCache;
	public String url;
}
