/*
 * Handles clicks on ShareDialog's timeline option by calling share(true). If dialog.height is
 * 9999, or the com.tencent.mm package is not installed and started, an install-prompt toast is
 * shown and the dialog stays open.
 */
package com.taobao.ju.android.ui.dialog;

import android.view.View;
import android.widget.Toast;

import com.taobao.ju.android.common.jui.dialog.util.WeixinAPI;
import com.taobao.ju.android.sdk.utils.AppUtil;

class TimelineShareListener implements View.OnClickListener{
	
	final ShareDialog dialog;

	TimelineShareListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

    @Override
    public void onClick(View view) {
        if (dialog.height != 9999 && AppUtil.isAppInstalledAndStarted(dialog.context, "com.tencent.mm")) {
            // When timeline sharing is unsupported, the dialog closes with a toast, but no result
            // is recorded, no callback runs and the click is not tracked.
            if (!WeixinAPI.checkTimeLineSupported()) {
                Toast.makeText(dialog.context, "您安装的微信版本过低，不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            } else {
            	dialog.share(true);
            	dialog.dismiss();
            	dialog.setShareResult2("pengyouquan", true);
            	dialog.invokeCallback();
            	dialog.trackShareClick(view, "分享朋友圈");
            }
        } else {
            Toast.makeText(dialog.context, "您未安装微信，请安装后再进行分享", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
