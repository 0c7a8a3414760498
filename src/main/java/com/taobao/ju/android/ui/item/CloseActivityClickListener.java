/*
 * Click handler that finishes the given JuItemListActivity, closing the screen it belongs to.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final JuItemListActivity itemListActivity;

    CloseActivityClickListener(JuItemListActivity activity) {
        this.itemListActivity = activity;
    }

    @Override
    public void onClick(View v) {
        itemListActivity.finish();
    }
}
