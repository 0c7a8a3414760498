/*
 * Click handler pairing an ActionBarProviderImpl with a delegate listener; each click is relayed
 * unchanged to the delegate, and nothing happens when the delegate is null.
 */
package com.taobao.ju.android.impl;

import android.view.View;
import android.view.View.OnClickListener;

class Right2DrawableClickListener implements OnClickListener {
    final ActionBarProviderImpl owner;
    final OnClickListener listener;

    Right2DrawableClickListener(ActionBarProviderImpl owner, OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onClick(v);
    }
}
