/*
 * Click handler that forwards each click, with its view, to the listener supplied at construction;
 * a null listener means clicks are silently dropped.
 */
package com.taobao.ju.android.impl;

import android.view.View;
import android.view.View.OnClickListener;

class LeftTextClickListener implements OnClickListener {
    final ActionBarProviderImpl owner;
    final OnClickListener listener;

    LeftTextClickListener(ActionBarProviderImpl owner, OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onClick(v);
    }
}
