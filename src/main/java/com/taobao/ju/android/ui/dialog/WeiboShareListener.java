/*
 * Handles clicks on ShareDialog's Weibo option. If the com.sina.weibo package is installed and
 * started, it shares, closes the dialog, records a weibo result, runs the callback and tracks the
 * click. Otherwise only an install-prompt toast appears.
 */
package com.taobao.ju.android.ui.dialog;

import android.view.View;
import android.widget.Toast;

import com.taobao.ju.android.sdk.utils.AppUtil;

class WeiboShareListener implements View.OnClickListener{
	
	final ShareDialog dialog;

	WeiboShareListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
    public void onClick(View view) {
	    if (AppUtil.isAppInstalledAndStarted(dialog.context, "com.sina.weibo")) {
        	dialog.shareWeibo();
        	dialog.dismiss();
        	dialog.setShareResult2("weibo", true);
        	dialog.invokeCallback();
        	dialog.trackShareClick(view, "分享微博");
        } else
        Toast.makeText(dialog.context, "您未安装新浪微博，请安装后再进行分享",
                Toast.LENGTH_SHORT).show();
    }
}
