/*
 * Implements the detail page's image loader contract by handing URLs to AliImageView.setImageUrl.
 * The size and cache queries report nothing (null lists, null bitmaps, never in memory), and
 * decideUrl returns the URL unchanged. A null or empty URL makes every loadImage overload do
 * nothing.
 */
package com.taobao.ju.android.detail.provider;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.core.IImageLoaderAdapter;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageRequest;

import java.lang.ref.WeakReference;
import java.util.List;

public class ImageLoaderAdapter implements IImageLoaderAdapter {

	public final static String TAG = ImageLoaderAdapter.class.getSimpleName();

	@Override
	public List<ImageSize> getUrlImageSize(String url) {
		return null;
	}

	@Override
	public Bitmap getBitmapFromMemCache(String imageKey) {
		return null;
	}

	@Override
	public boolean isInMemory(String imageKey) {
		return false;
	}

	@Override
	public String decideUrl(String fullUrl, ImageSize expectedSize) {
		return fullUrl;
	}

	@Override
	public void loadImage(String url, AliImageView view) {
		if (!TextUtils.isEmpty(url)) {
			// weakReference.get() is non-null whenever view is non-null, because the view
			// parameter keeps the object reachable for the whole call.
			WeakReference<AliImageView> weakReference = new WeakReference<AliImageView>(view);
			
			if (weakReference.get() != null) {
				weakReference.get().setImageUrl(url);
			}
		}
	}

	@Override
	public void loadImage(String url, AliImageView view, ImageRequest imageRequest) {
		// Passing a null listener means the callback created in the four-argument overload skips
		// notification.
		this.loadImage(url, view, imageRequest, null);
	}

	@Override
	public void loadImage(String url, AliImageView view, ImageRequest imageRequest, ImageLoadListener imageLoadListener) {
		if (!TextUtils.isEmpty(url)) {
			WeakReference<AliImageView> weakReference = new WeakReference<AliImageView>(view);
			
			if (weakReference.get() != null) {
				AliImageView dummyView = weakReference.get();
				
				ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
				if (layoutParams != null) {
					// When exactly one side is WRAP_CONTENT and the other is a fixed positive
					// size, the fixed size is passed as the box and the other side as 0. For
					// example, width WRAP_CONTENT with height 200 gives setBoxDimen(0, 200).
					if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height > 0) {
						view.setBoxDimen(0, layoutParams.height);
					} else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.width > 0) {
						view.setBoxDimen(layoutParams.width, 0);
					}
				}
				
				// Load completion is routed through ImageLoadCallback, which notifies the listener
				// on success only.
				dummyView.setImageUrl(url, new ImageLoadCallback(this, imageLoadListener));
			}
		}
	}
}
