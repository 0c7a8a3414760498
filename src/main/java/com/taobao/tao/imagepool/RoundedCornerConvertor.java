/*
 * A BitmapConvertor that passes the bitmap to BitmapHelper.getRoundedCornerBitmap and returns that
 * helper's result unchanged.
 */
package com.taobao.tao.imagepool;

import android.graphics.Bitmap;

import com.taobao.tao.imagepool.utility.BitmapHelper;
import com.taobao.verify.Verifier;

public class RoundedCornerConvertor implements BitmapConvertor {

	public RoundedCornerConvertor() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public Bitmap convertTo(Bitmap bitmap) {
		return BitmapHelper.getRoundedCornerBitmap(bitmap);
	}

}
