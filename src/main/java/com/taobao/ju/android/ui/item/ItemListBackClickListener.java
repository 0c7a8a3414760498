/*
 * Back-button handler for the item list screen that finishes the activity directly rather than
 * going through its back handling.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.verify.Verifier;

class ItemListBackClickListener implements View.OnClickListener {
    final JuItemListActivity activity;

    ItemListBackClickListener(JuItemListActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
