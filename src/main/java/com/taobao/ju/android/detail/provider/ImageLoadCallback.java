/*
 * Adapts a JuBaseImageView load result to an ImageLoadListener. It reports only successes: a null
 * drawable or a null listener produces no call at all.
 */
package com.taobao.ju.android.detail.provider;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.sdk.util.Logger;

class ImageLoadCallback implements JuBaseImageView.LoadCallback {
	final ImageLoaderAdapter owner;
    final ImageLoadListener listener;

	ImageLoadCallback(ImageLoaderAdapter imageLoaderAdapter, ImageLoadListener imageLoadListener) {
		this.owner = imageLoaderAdapter;
		this.listener = imageLoadListener;
	}

	@Override
	public void onLoadResult(Drawable value) {
		if (value != null) {
	    	if (listener != null) {
	    		final ImageResult result = new ImageResult();
	    		// Only a BitmapDrawable is passed through; any other drawable type reaches the
	    		// listener as a result whose drawable is null.
	    		result.drawable = value instanceof BitmapDrawable ? (BitmapDrawable) value : null;
	    		
	    		// An exception thrown by the listener is logged under the adapter's tag, so it
	    		// cannot propagate into the image view's loading code.
	    		try {
	    			listener.onSuccess(result);
	    		} catch (Exception e) {
	    			Logger.e(ImageLoaderAdapter.TAG, e);
	    		}
	    	}
		}
	}
}
