/*
 * Loads image URLs into AliImageView through an injected ImageManager, with per-call options such
 * as sharpening, size, placeholder and a business id read from OrderLog. The private constructor
 * runs the external injector once, when the singleton is built. Each public method checks both the
 * provider and its get() result before building options and handing off the load.
 * setImageViewLayout also passes an ImageLoadCallback bound to this loader and the view.
 */
package com.taobao.android.order.kit.utils;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.order.track.OrderLog;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectedProvider;

/**
 * The holder class creates the singleton on the first getInstance call. Every load is silently
 * skipped while no ImageManager has been injected.
 */
public class OrderImageLoader {
	private static class InstanceHolder{
		private static OrderImageLoader instance = new OrderImageLoader();
	}
	public static OrderImageLoader getInstance() {
		return InstanceHolder.instance;
	}

	@ExternalInject
	public InjectedProvider<ImageManager> mImageManager;

	private OrderImageLoader() {
		// This runs only once, since the holder is the only caller; get() is re-read on every
		// load, so a provider that returns null now can still serve later calls.
		ExternalInjector.inject(this);
	}

	public void loadImageUrl(String url, AliImageView view, boolean enableSharpen) {
		// Example trace: loadImageUrl(url, view, true) becomes (url, view, 0, 0, true, 0), so
		// width, height and the placeholder are all 0.
		loadImageUrl(url, view, enableSharpen, 0);
	}

	public void loadImageUrl(String url, AliImageView view, boolean enableSharpen, int localPlaceRes) {
		loadImageUrl(url, view, 0, 0, enableSharpen, localPlaceRes);
	}

	/**
	 * The shorter overloads pass 0 for width, height and the placeholder. A bizId of -1 is treated
	 * as unset and left off the options.
	 */
	public void loadImageUrl(String url, AliImageView view, int width, int height, boolean enableSharpen, int
			localPlaceRes) {
		if (mImageManager != null && mImageManager.get() != null) {
			ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
			builder.setEnableSharpen(enableSharpen);
			// The package id is fetched on every call rather than cached.
			int bizId = OrderLog.getPackageId(null);
			if (bizId != -1) {
				builder.setBizId(bizId);
			}
			ImageLoadOptions imageOptions = new ImageLoadOptions(builder);
			// These fields are set after the options are built, so they override whatever the
			// builder supplied.
			imageOptions.loadingPlaceholderResId = localPlaceRes;
			imageOptions.width = width;
			imageOptions.height = height;
			mImageManager.get().loadImage(url, view, imageOptions);
		}
	}

	/**
	 * 等比例加载图片
	 */
	public void setImageViewLayout(AliImageView imageView, String url) {
		if (mImageManager != null && mImageManager.get() != null) {
			int bizId = OrderLog.getPackageId(null);
			ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
			if (bizId != -1) {
				builder.setBizId(bizId);
			}
			ImageLoadOptions imgOptions = builder.setBizId(bizId).build();
			mImageManager.get().loadImage(url, imageView, imgOptions, new ImageLoadCallback(this, imageView));

		}
	}


}
