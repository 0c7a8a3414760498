/*
 * Captures a memory cache lookup result in the drawable field.
 */
package com.taobao.phenix.intf;

import android.graphics.drawable.BitmapDrawable;

class MemCacheDrawableHolder implements IImageMemCache.IGotDrawable{
	final Phenix owner;
	BitmapDrawable drawable;
	MemCacheDrawableHolder(Phenix owner) {
		this.owner = owner;
		this.drawable = null;
	}

	@Override
	public void gotDrawable(BitmapDrawable drawable) {
		// Null or bitmap-less results are ignored, so the field keeps its prior value, null until
		// a hit.
		if(drawable!=null&&drawable.getBitmap()!=null) {
			this.drawable = drawable;
		}
	}

}
