/*
 * Click handler storing an ActionBarProviderImpl plus a listener to notify; every click is
 * forwarded to that listener unchanged, unless the listener is null.
 */
package com.taobao.ju.android.impl;

import android.view.View;
import android.view.View.OnClickListener;

class RightTextClickListener implements OnClickListener {
    final ActionBarProviderImpl owner;
    final OnClickListener listener;

    RightTextClickListener(ActionBarProviderImpl owner, OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onClick(v);
    }
}
