/*
 * Handles a cancel tap by disabling the button, so repeated taps cannot trigger further
 * dismissals, then dismissing the owning panel.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;
import android.widget.TextView;

class CancelClickListener implements View.OnClickListener {
    final PopupPanel owner;
    final TextView button;

    CancelClickListener(PopupPanel owner, TextView button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.setEnabled(false);
        owner.dismiss();
    }
}
