/*
 * Receives the result of one image load started by ImageLoaderProvider. It puts the drawable, even
 * a null one, on the target view, then reports success to the listener only for a non-null
 * drawable. The result carries the requested url, the drawable only when it is a BitmapDrawable
 * (null otherwise), and fromMCache set to false.
 */
package com.taobao.ju.android.jutrade.provider;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;

class ImageLoadCallback implements JuBaseImageView.LoadCallback {
	
	final ImageLoaderProvider manager;
	final AliImageView view;
	final ImageLoadListener listener;
	final String url;

	ImageLoadCallback(ImageLoaderProvider manager, AliImageView view, ImageLoadListener listener, String url) {
		this.manager = manager;
		this.view = view;
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void onLoadResult(Drawable drawable) {
		if (view != null) {
			view.setImageDrawable(drawable);
		}

		if (drawable != null && listener != null) {
			com.taobao.android.trade.protocol.ImageResult result = new com.taobao.android.trade.protocol.ImageResult();
			result.url = url;

			BitmapDrawable bmpDrawable = null;
			if (drawable instanceof BitmapDrawable) {
				bmpDrawable = (BitmapDrawable) drawable;
			}
			result.drawable = bmpDrawable;
			result.fromMCache = false;
			listener.onSuccess(result);
		}
	}

}
