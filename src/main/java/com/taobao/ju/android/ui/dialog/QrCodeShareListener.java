/*
 * Handles clicks on ShareDialog's QR-code option. With a non-empty link it reads a square QR size
 * and a square logo size from dimension resources and opens the QR dialog for the link. It then
 * closes the share dialog, records a qrcode result, runs the callback and tracks the click. An
 * empty link does nothing.
 */
package com.taobao.ju.android.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.R;

class QrCodeShareListener implements View.OnClickListener{
	
	final ShareDialog dialog;

	QrCodeShareListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(dialog.link)) {
            int size = dialog.context.getResources().getDimensionPixelSize(R.dimen.jhs_qr_share_img_size);
            int logoWidth = dialog.context.getResources().getDimensionPixelSize(R.dimen.jhs_qr_logo_size);
            dialog.showQrDialog(dialog.link, size, size, logoWidth, logoWidth);
            dialog.dismiss();
        	dialog.setShareResult2("qrcode", true);
        	dialog.invokeCallback();
        	dialog.trackShareClick(view, "分享二维码");
        }
    }
}
