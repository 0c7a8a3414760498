/*
 * Passes any click on its view straight to the adapter's onPrepose method, whichever view was
 * clicked.
 */
package com.taobao.ugc.component.impl.adapter;

import android.view.View;

class PreposeClickListener implements View.OnClickListener {
    final ItemAdapter adapter;

    PreposeClickListener(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onPrepose();
    }
}
