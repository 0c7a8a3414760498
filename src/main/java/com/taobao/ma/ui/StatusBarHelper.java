/*
 * On KitKat and later, grows a top bar by the status bar height, and on one brand also sizes a
 * separate padding view to that height.
 */
package com.taobao.ma.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.ju.android.res.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * 沉浸式状态栏下调整顶部栏的高度
 * 
 */
public class StatusBarHelper {

    public static void handleActionBar(Context context, View actionBar, View paddingBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // We need to increase the hight of the action bar to make room for padding view
            int padding = DisplayUtils.getStatusBarHeight(context.getResources());
            ViewGroup.LayoutParams layoutParams = actionBar.getLayoutParams();
            // 固定的顶部栏
            int barHeight = context.getResources().getDimensionPixelSize(R.dimen.jhs_mascan_operation_height);
            // For example, a 144 px bar and a 60 px status bar give a 204 px action bar.
            layoutParams.height = barHeight + padding;

            actionBar.setLayoutParams(layoutParams);
            String manufacturer = android.os.Build.BRAND;
            // Only when the brand string matches this check does paddingBar get full-width
            // RelativeLayout params of status-bar height; on other devices it keeps its layout.
            if (manufacturer.toLowerCase().contains("xiaomi")) {
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, padding);
                paddingBar.setLayoutParams(layoutParams2);
            }
        }

    }
}
