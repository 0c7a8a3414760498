/*
 * Resizes a custom action bar for a translucent status bar: on API 19 or later, the background
 * view's height becomes the operation height plus the status bar height.
 */
package com.taobao.ma.ui2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * <h3>自定义actionBar高度调整</h3>
 */
public class ActionBarHelper {
    public static void handleActionBar(Context mContext, View actionbarBackground, View statusBarMargin) {
        // 当系统版本为4.4或者4.4以上时可以使用沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = DisplayUtils.getStatusBarHeight(mContext.getResources());
            ViewGroup.LayoutParams params = actionbarBackground.getLayoutParams();
            // Example: a 48px operation height with a 24px status bar gives 72px, so the bar
            // content clears the status bar.
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.jhs_mascan_operation_height) + statusBarHeight;
            actionbarBackground.setLayoutParams(params);
            // Only for a matching Build.BRAND is the margin view given the status bar height, with
            // new full-width RelativeLayout params replacing its old ones.
            if(Build.BRAND.toLowerCase().contains("xiaomi")){
                statusBarMargin.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            }
        }
    }
}
