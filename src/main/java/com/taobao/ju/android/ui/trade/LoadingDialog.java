/*
 * Shows a non-cancelable loading dialog built from the loading layout; a hint is displayed only
 * when it is non-empty.
 */
package com.taobao.ju.android.ui.trade;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;

/**
 * 
 * 使用说明：调用show 方法显示对话框，hide方法隐藏对话框
 *
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String loadingHint) {
        super(context, R.style.JhsLoadingDialog1);
        setContentView(R.layout.jhs_dlg_loading1);
        // Back presses do not dismiss it, so the caller has to hide or dismiss the dialog itself.
        setCancelable(false);
        setLoadingHint(loadingHint);
    }

    public void setLoadingHint(String hint) {
        // A null or empty hint changes nothing, so text set by an earlier call stays as it was.
        if (hint != null && hint.length() > 0) {
            TextView tv = (TextView) findViewById(R.id.jhs_tv_loadingHint);
            tv.setText(hint);
            tv.setVisibility(View.VISIBLE);
        }
    }
    
}
