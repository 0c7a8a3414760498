/*
 * Shows a bitmap, here a QR image, inside a JuDialog under a fixed title, with a cancel button
 * that only closes it. The constructor lets the base class inflate and cache the views, then fills
 * in the title, the button and a custom view holding the image.
 */
package com.taobao.ju.android.common.jui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.taobao.ju.android.R;

public class QRShareDialog extends JuDialog {



	public QRShareDialog(Context activity, Bitmap bm) {
		super(activity);
		initDialog(bm);
	}

	private void initDialog(Bitmap bm) {
		setTitle("扫码分享");
		// The listener does nothing, because JuDialog's wrapper already dismisses the dialog
		// before calling it.
		setCancelButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		// Uses the base class's mContext, which the parent constructor has already set.
		View view = View.inflate(mContext, R.layout.jhs_jui_qr_share_dialog, null);
		if (view != null) {
			ImageView qrImage = (ImageView) view.findViewById(R.id.jhs_jui_qr_share_img);
			qrImage.setImageBitmap(bm);
			setCustomView(view);
		}
	}
}
