/*
 * Implements the detail SDK image adapter on top of AliImageView, where only the loadImage
 * overloads do any work. Size lookup, memory cache queries, remote drawables and decoration return
 * null, false, the URL unchanged, or nothing. The two-argument form just sets the URL on the view.
 * The three-argument form forwards to the four-argument form with no listener, and that form sizes
 * the view's box from its layout params and reports a loaded BitmapDrawable to the listener.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.core.IImageLoaderAdapter;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class ImageLoaderProvider implements IImageLoaderAdapter {
	
	public static final String TAG = ImageLoaderProvider.class.getSimpleName();

	@Override
	public List<ImageSize> getUrlImageSize(String url) {
		return null;
	}

	@Override
	public Bitmap getBitmapFromMemCache(String url) {
		return null;
	}

	@Override
	public boolean isInMemory(String url) {
		return false;
	}

	/**
	 * Returns the URL as given, whatever the maximum size.
	 */
	@Override
	public String decideUrl(String url, ImageSize maxSize) {
		return url;
	}

	@Override
	public void getRemoteBitmapDrawable(Context context, String url, int desireWidth, int desireHeight, boolean isCrop,final ImageLoadListener listener) {     
	}
	
	@Override
    public void decorateImage(AliImageView imageView, int radius, Map<String, String> imageConfig) {
    }
	
	
	@Override
	public void loadImage(String imageUrl, AliImageView imageView) {
		// A null or empty URL is ignored, and the view keeps its current image.
		if (!TextUtils.isEmpty(imageUrl)) {
			WeakReference<AliImageView> reference = new WeakReference<AliImageView>(imageView);
			if (reference != null && reference.get() != null) {
				reference.get().setImageUrl(imageUrl);
			}
		}
	}

	@Override
	public void loadImage(String imageUrl, AliImageView imageView, ImageLoadOptions imageOption) {
		loadImage(imageUrl, imageView, imageOption, null);
	}

	@Override
	public void loadImage(String imageUrl, final AliImageView imageView, ImageLoadOptions imageOption, final ImageLoadListener listener) {
		if (!TextUtils.isEmpty(imageUrl)) {
			WeakReference<AliImageView> viewReference = new WeakReference<AliImageView>(imageView);
			final AliImageView reference = viewReference != null ? viewReference.get() : null;
			if (reference != null) {
				// When one side is WRAP_CONTENT and the other has a fixed positive size, the box
				// gets the fixed side and 0 for the free side. For example, width WRAP_CONTENT
				// with height 200 gives setBoxDimen(0, 200). Any other layout leaves the box as it
				// is.
				final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
				if (layoutParams != null) {
					if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height > 0) {
						imageView.setBoxDimen(0, layoutParams.height);
					} else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.width > 0) {
						imageView.setBoxDimen(layoutParams.width, 0);
					}
				}
				reference.setImageUrl(imageUrl, new JuBaseImageView.LoadCallback() {
					@Override
					public void onLoadResult(Drawable drawable) {
						// The listener hears only loads that produce a drawable. A drawable that
						// is not a BitmapDrawable arrives as a result whose drawable is null.
						// Exceptions thrown by the listener are logged, not rethrown.
						if (drawable != null && listener != null) {
							ImageResult event = new ImageResult();
							event.drawable = (drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null);
							try {
								listener.onSuccess(event);
							} catch (Exception e) {
								JuLog.e(TAG, e);
							}
						}
					}
				});
			}
		}
        
	}

}
