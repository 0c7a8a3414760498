/*
 * Widens an image view to match the aspect ratio of a loaded bitmap while keeping the view's
 * layout height. Failed loads, and drawables that are not bitmaps, leave the view unchanged.
 */
package com.taobao.android.order.kit.utils;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;

class ImageLoadCallback implements ImageLoadListener {
	final OrderImageLoader owner;
	final AliImageView view;

	ImageLoadCallback(OrderImageLoader owner, AliImageView view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onSuccess(ImageResult result) {
		if (result.drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = result.drawable;
			int sourceHeight = bitmapDrawable.getBitmap().getHeight();
			int sourceWidth = bitmapDrawable.getBitmap().getWidth();
			ViewGroup.LayoutParams params = view.getLayoutParams();
			int targetHeight = params.height;
			// Width is the layout height scaled by the bitmap's width-to-height ratio, e.g. a
			// 400x200 bitmap in a 90px-tall view gives 180px.
			params.width = (int) (sourceWidth / (double) sourceHeight * targetHeight);
			view.setLayoutParams(params);
		}
	}

	@Override
	public void onFailure(ImageResult result) {

	}
}
