/*
 * Click handler holding an ActionBarProviderImpl and a wrapped listener; onClick passes the
 * clicked view to that listener, or does nothing if it is null.
 */
package com.taobao.ju.android.impl;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
    final ActionBarProviderImpl owner;
    final OnClickListener listener;

    BackClickListener(ActionBarProviderImpl owner, OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onClick(v);
    }
}
