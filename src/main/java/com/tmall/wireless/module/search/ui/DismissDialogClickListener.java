/*
 * Dismisses the given shop dialog whenever the view it is attached to is clicked.
 */
package com.tmall.wireless.module.search.ui;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final KnowAboutShopDialog dialog;

    DismissDialogClickListener(KnowAboutShopDialog target) {
        this.dialog = target;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
