/*
 * Deferred step that shows the banner's popup at the top of the activity's decor view, skipped
 * when the activity is already finishing.
 */
package com.taobao.android.detail.kit.view.msoa.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

class BannerShowRunnable implements Runnable {
    final ServiceBanner banner;
    final Activity activity;
    final View anchorView;
    BannerShowRunnable(ServiceBanner banner, Activity activity, View anchorView){
        this.banner = banner;
        this.activity = activity;
        this.anchorView = anchorView;
    }
    @Override
    public void run() {
        if (!activity.isFinishing()) {
            // popupWindow is read when this runs, so it shows whichever popup the banner holds at
            // that moment.
            banner.popupWindow.showAtLocation(anchorView , Gravity.TOP, 0, 0);
        }
    }
}
