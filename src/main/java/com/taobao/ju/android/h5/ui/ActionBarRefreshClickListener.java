/*
 * Forwards clicks on the default action bar's refresh text to the owner, which reloads the web
 * view and logs the click.
 */
package com.taobao.ju.android.h5.ui;

import android.view.View;

class ActionBarRefreshClickListener implements View.OnClickListener {

    final WebViewActionBarUpdater owner;

    ActionBarRefreshClickListener(WebViewActionBarUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.refreshFromClick(v);
    }
}
