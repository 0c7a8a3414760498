/*
 * Receives the bitmap from a JuImageView load and shows it on a plain ImageView. ImageProvider
 * creates one of these for each target view it pairs with a JuImageView.
 */
package com.taobao.ju.android.purchase.provider;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.taobao.ju.android.sdk.image.JuImageView;
import com.taobao.verify.Verifier;

class ImageLoadCallback implements JuImageView.LoadCallback {

	private ImageView imageView;
	
	ImageLoadCallback(ImageView imageView){
		this.imageView = imageView;
		// never runs; only keeps a reference to Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public void onLoadResult(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

}
