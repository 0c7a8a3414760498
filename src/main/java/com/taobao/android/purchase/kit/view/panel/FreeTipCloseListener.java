/*
 * Hides the InstallmentPanel's free-tip container when its icon is tapped; the panel itself stays
 * open.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;

class FreeTipCloseListener implements View.OnClickListener {
    final InstallmentPanel owner;

    FreeTipCloseListener(InstallmentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.freeTipContainer.setVisibility(View.GONE);
    }
}
