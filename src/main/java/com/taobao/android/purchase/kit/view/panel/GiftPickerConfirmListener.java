/*
 * Checks the picked gift quantity on confirm: when activityComponent.isValidQuantity reports
 * success the panel closes, otherwise its message is toasted and the panel stays open.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.util.Pair;
import android.view.View;
import android.widget.Toast;

class GiftPickerConfirmListener implements View.OnClickListener {
    final GiftPickerPanel panel;

    GiftPickerConfirmListener(GiftPickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        Pair<Boolean, String> pair = panel.activityComponent.isValidQuantity();
        if (pair.first) {
            panel.dismiss();
        } else {
            Toast.makeText(panel.activity, pair.second, Toast.LENGTH_SHORT).show();
        }
    }
}
