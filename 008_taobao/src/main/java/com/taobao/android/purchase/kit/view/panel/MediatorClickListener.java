package com.taobao.android.purchase.kit.view.panel;

import android.view.View;

class MediatorClickListener implements View.OnClickListener {
    final BottomBarPanel owner;

    MediatorClickListener(BottomBarPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Disabled so further backdrop taps during the exit animation are ignored.
        owner.llMediator.setEnabled(false);
        owner.dismiss();
    }
}
