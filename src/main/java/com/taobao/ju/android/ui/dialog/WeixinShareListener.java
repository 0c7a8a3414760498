/*
 * Handles clicks on ShareDialog's Weixin option by calling share(false). It follows the same steps
 * as the timeline handler but has no version-support check.
 */
package com.taobao.ju.android.ui.dialog;

import android.view.View;
import android.widget.Toast;

import com.taobao.ju.android.sdk.utils.AppUtil;

class WeixinShareListener implements View.OnClickListener{
	
	final ShareDialog dialog;

	WeixinShareListener(ShareDialog dialog) {
		this.dialog = dialog;
	}


    @Override
    public void onClick(View view) {
        // This handler gates on dialog.width, whereas the timeline handler checks dialog.height. A
        // value of 9999 gets the same not-installed toast as a missing app.
        if (dialog.width != 9999 && AppUtil.isAppInstalledAndStarted(dialog.context, "com.tencent.mm")) {
        	dialog.share(false);
        	dialog.dismiss();
        	dialog.setShareResult2("weixin", true);
        	dialog.invokeCallback();
        	dialog.trackShareClick(view, "分享微信");
        } else {
            Toast.makeText(dialog.context, "您未安装微信，请安装后再进行分享", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
