/*
 * Click listener for the action bar's back button: each tap calls the back handler of the activity
 * held by the given view and passes it the clicked view.
 */
package com.taobao.tao.purchase.ui.views;

import android.view.View;

/**
 * ActionBarView click listener
 */
public final class BackClickListener implements View.OnClickListener {
    /**
     * object backed
     */
    final ActionBarView proxy;

    public BackClickListener(ActionBarView proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void onClick(View v) {
        // The activity is read at click time, so the proxy must have been built with a
        // PurchaseCoreActivity context.
        proxy.activity.onBackClicked(v);
    }

}
