/*
 * Handles a click on the flash-sale box. It always records the click through ActionTracker, then
 * opens the URL stored on the clicked view's tag, if any, using the application context.
 */
package com.taobao.android.detail.kit.view.holder.main.market;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.protocol.config.Navigator;

class FlashClickListener implements View.OnClickListener {
    final FlashActivityViewHolder host;

    FlashClickListener(FlashActivityViewHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        ActionTracker.trackClickMarketFlashActivityButton(host.context);

        // The tag is only ever set by FlashActivityViewHolder.renderActivity, which stores a
        // String. With no tag, the click is tracked but nothing opens.
        String url = (String) view.getTag();
        if (!TextUtils.isEmpty(url)) {
            Navigator.navigateTo(host.context.getApplicationContext(), url);
        }
    }
}
