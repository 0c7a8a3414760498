/*
 * Click handler keeping an ActionBarProviderImpl and a target listener; onClick hands the clicked
 * view straight to the target, skipping the call when the target is null.
 */
package com.taobao.ju.android.impl;

import android.view.View;
import android.view.View.OnClickListener;

class Right2TextClickListener implements OnClickListener {
    final ActionBarProviderImpl owner;
    final OnClickListener listener;

    Right2TextClickListener(ActionBarProviderImpl owner, OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onClick(v);
    }
}
