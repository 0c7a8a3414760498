/*
 * Refresh text placed in the second right-hand slot when the page sets its own menu button. Clicks
 * reload the page and log through the owner.
 */
package com.taobao.ju.android.h5.ui;

import android.view.View;

class SecondaryRefreshClickListener implements View.OnClickListener{

    final WebViewActionBarUpdater owner;

    SecondaryRefreshClickListener(WebViewActionBarUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.refreshFromClick(v);
    }
}
