/*
 * Click handler wrapping another listener; each click is forwarded with the same view, and a null
 * wrapped listener means the click is dropped.
 */
package com.taobao.ju.android.impl;

import android.view.View;
import android.view.View.OnClickListener;

class UrlIconClickListener implements OnClickListener {
    final ActionBarProviderImpl owner;
    final OnClickListener listener;

    UrlIconClickListener(ActionBarProviderImpl owner, OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onClick(v);
    }
}
