/*
 * Dialog that shows a ready-made QR bitmap under a scan-to-share title with a cancel button; the
 * constructor builds the whole view, so callers only need to call show.
 */
package com.taobao.ju.android.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.ui.AlertUtils;
import com.taobao.verify.Verifier;

public class QrShareDialog extends AlertUtils {
	public QrShareDialog(Activity holdingActivity,Bitmap qrBitmap){
		super(holdingActivity);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		showQrImage(qrBitmap);
	}
	private void showQrImage(Bitmap qrBitmap) {
		setTitle("扫码分享");
		setCancelButton("取消", new CancelClickListener(this));
		View view = View.inflate(context, R.layout.jhs_qr_share_dialog, null);
		// If inflation yields null, the dialog keeps only its title and cancel button; a null
		// bitmap leaves the image view empty.
		if(view != null){
			ImageView imgView = (ImageView)view.findViewById(R.id.jhs_qr_share_img);
			imgView.setImageBitmap(qrBitmap);
			setCustomView(view);
		}
	}
}
