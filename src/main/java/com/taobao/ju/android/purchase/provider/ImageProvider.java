/*
 * Loads remote images into purchase-page ImageViews by pairing each target view with a hidden
 * JuImageView stored in the view's tag. The JuImageView fetches a URL with size and quality
 * appended, and an ImageLoadCallback copies the result back.
 */
package com.taobao.ju.android.purchase.provider;

import android.widget.ImageView;

import com.taobao.ju.android.common.util.ImageUrlHelper;
import com.taobao.ju.android.sdk.image.JuImageView;
import com.taobao.tao.purchase.definition.ImageManager;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.verify.Verifier;

@Implementation
public class ImageProvider implements ImageManager {

	public ImageProvider() {
		// never runs; only keeps a reference to Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public boolean loadImage(String loadUrl, int width, int height, final ImageView imageView) {
		// The old bitmap is cleared first, so a reused view does not show its previous image while
		// the new one loads.
		imageView.setImageBitmap(null);
		// Precondition: the view's tag is either null or a JuImageView; any other tag makes this
		// cast throw.
		JuImageView juImgView = (JuImageView)imageView.getTag();
		//兼容客户端图片加载
		String holeUrl = loadUrl+ImageUrlHelper.getImageSizeAndQuality(width, height);
		
		if(juImgView == null){
			juImgView = new JuImageView(imageView.getContext());
			juImgView.setForceLoad(true);
			juImgView.setLoadCallback(new ImageLoadCallback(imageView));
			imageView.setTag(juImgView);
		}
		
		juImgView.setImageUrl(holeUrl);
		return true;
	}
}
