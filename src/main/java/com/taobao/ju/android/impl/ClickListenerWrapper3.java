/*
 * Passes each click on to the wrapped listener and skips it when that listener is null; the owner
 * is stored but not read here.
 */
package com.taobao.ju.android.impl;

import android.view.View;

class ClickListenerWrapper3 implements View.OnClickListener {
    final JuActionBarProviderImpl owner;
    final View.OnClickListener listener;

    ClickListenerWrapper3(JuActionBarProviderImpl owner, View.OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
