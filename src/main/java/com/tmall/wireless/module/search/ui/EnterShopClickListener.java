/*
 * Forwards a click to the dialog's event listener as event code 104, passing the dialog's current
 * shop info.
 */
package com.tmall.wireless.module.search.ui;

import android.view.View;

/** enter shop */
class EnterShopClickListener implements View.OnClickListener {
    final KnowAboutShopDialog dialog;

    EnterShopClickListener(KnowAboutShopDialog target) {
        this.dialog = target;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click does nothing, and the dialog stays open.
        if (dialog.eventListener != null) {
            dialog.eventListener.onTrigger(104, dialog.shopInfo);
        }
    }

}
