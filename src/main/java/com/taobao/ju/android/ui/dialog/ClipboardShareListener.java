/*
 * Handles clicks on ShareDialog's clipboard option. It acts only when shareText is non-empty: it
 * copies the description and the text joined by a comma, shows a long toast, closes the dialog,
 * records a clipboard result, runs the callback and tracks the click.
 */
package com.taobao.ju.android.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class ClipboardShareListener implements View.OnClickListener{
	
	final ShareDialog dialog;

	ClipboardShareListener(ShareDialog dialog) {
		this.dialog = dialog;
	}
	
    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(dialog.shareText)) {
            dialog.copyToClipboard(dialog.description + "," + dialog.shareText, dialog.activity);
            Toast.makeText(dialog.activity, "复制成功", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        	dialog.setShareResult2("clipboard", true);
        	dialog.invokeCallback();
        	dialog.trackShareClick(view, "分享复制");
        }
    }
}
