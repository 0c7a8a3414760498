/*
 * Handles the gift picker's confirm button: the panel closes only when its activity component
 * accepts the quantity.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.util.Pair;
import android.view.View;
import android.widget.Toast;

class GiftConfirmClickListener implements View.OnClickListener {

    final GiftPickerPanel panel;

    GiftConfirmClickListener(GiftPickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // first says whether the quantity is valid; second holds the message shown in a short
        // toast when it is not.
        Pair<Boolean, String> result = panel.activityComponent.isValidQuantity();
        if (result.first) {
            panel.superDismiss();
        } else {
            Toast.makeText(panel.activity, result.second, Toast.LENGTH_SHORT).show();
        }
    }

}
