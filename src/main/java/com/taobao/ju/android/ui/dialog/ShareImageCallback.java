/*
 * Receives a loaded share image and passes it to the dialog's bitmap sharing, along with the
 * fallback flag fixed at construction.
 */
package com.taobao.ju.android.ui.dialog;

import android.graphics.Bitmap;

import com.taobao.ju.android.common.jui.imageview.ExtendImageView;

class ShareImageCallback implements ExtendImageView.LoadCallback{
	
	final ShareDialog dialog;
	final boolean fallback;
	
	ShareImageCallback(ShareDialog dialog, boolean fallback){
		this.dialog = dialog;
		this.fallback = fallback;
	}

	@Override
	public void onLoadResult(Bitmap result) {
	    // Progress is dismissed on every result; a null bitmap shares nothing.
	    dialog.dismissProgress();
	    if (result != null){
	        // The bitmap is shared as loaded, with no QR overlay and no recycling here.
	        dialog.shareBitmap(fallback, result);
	    }
	}

}
