/*
 * Dismisses the owning ActionBarPanel when the back key goes down; ActionBarPanel attaches it to
 * the focusable root view it builds in getContainer.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.KeyEvent;
import android.view.View;

class ActionBarBackKeyListener implements View.OnKeyListener {
    final ActionBarPanel panel;

    ActionBarBackKeyListener(ActionBarPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                panel.dismiss();
            }
        }
        // Returning false leaves the key event unconsumed.
        return false;
    }
}
