/*
 * Runs the given click listener and then asks the banner to dismiss, so the caller's handler sees
 * the click before the banner is removed.
 */
package com.taobao.android.detail.kit.view.msoa.banner;

import android.view.View;

class DismissingClickListener implements View.OnClickListener {
    final ServiceBanner banner;
    final View.OnClickListener listener;

    DismissingClickListener(ServiceBanner banner, View.OnClickListener listener){
        this.banner = banner;
        this.listener = listener;
    }
    @Override
    public void onClick(View view) {
        listener.onClick(view);
        banner.dismiss();
    }
}
