package com.taobao.android.purchase.kit.view.panel;

import android.view.View;

/**
 * Tapping the dimmed backdrop disables it against repeat taps and dismisses the owning panel.
 */
class MediatorClickListener implements View.OnClickListener {
    final PopupPanel owner;

    MediatorClickListener(PopupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        owner.dismiss();
    }
}
