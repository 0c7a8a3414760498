/*
 * Receives the loaded background image for a QR share and dismisses the progress indicator first.
 * On success it draws a QR code over the image and shares the result; on failure it falls back to
 * shareQrImage. The fallback flag passes through unchanged.
 */
package com.taobao.ju.android.ui.dialog;

import android.graphics.Bitmap;

import com.taobao.ju.android.common.jui.imageview.ExtendImageView;

class QrImageCallback implements ExtendImageView.LoadCallback{
	
	final ShareDialog dialog;
	final boolean fallback;
	
	QrImageCallback(ShareDialog dialog, boolean fallback){
		this.dialog = dialog;
		this.fallback = fallback;
	}

	@Override
	public void onLoadResult(Bitmap result) {
        dialog.dismissProgress();
        if (result != null) {
            // The QR size is the image width times qrWidth, and the logo is a fifth of that. For
            // example, a 500 px image with qrWidth 0.4 gives a 200 px QR code and a 40 px logo.
            int qrSize = (int) (result.getWidth() * Float.valueOf(dialog.qrWidth));
            int logoSize = (int) (qrSize * 0.2);
            Bitmap qr = dialog.createQrBitmap(dialog.qrContent, qrSize, qrSize, logoSize,
                    logoSize, false);
            Bitmap combined = dialog.overlayBitmap(result, qr, Float.valueOf(dialog.left),
                    Float.valueOf(dialog.top));
            // Both source bitmaps are recycled after being combined, so only the combined bitmap
            // is passed on.
            qr.recycle();
            result.recycle();
            dialog.shareBitmap(fallback, combined);
        }else
        	dialog.shareQrImage(fallback);
	}

}
