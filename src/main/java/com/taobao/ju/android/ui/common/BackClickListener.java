/*
 * Click listener that closes its SimpleItemListActivity by calling finish whenever the view it is
 * attached to is clicked.
 */
package com.taobao.ju.android.ui.common;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SimpleItemListActivity activity;

    BackClickListener(final SimpleItemListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
