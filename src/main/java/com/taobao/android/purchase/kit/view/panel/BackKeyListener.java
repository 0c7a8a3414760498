/*
 * Dismisses the owning PopupPanel when the back key goes down; BottomBarPanel sets it on its
 * focusable wrapper. Returning false leaves the event unconsumed.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final PopupPanel owner;

    BackKeyListener(PopupPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                owner.dismiss();
            }
        }
        return false;
    }
}
