/*
 * Closes the given component panel when the back key goes down; the key-up event is ignored.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.KeyEvent;
import android.view.View;

class DismissOnKeyListener implements View.OnKeyListener {

    final ComponentPanel panel;

    DismissOnKeyListener(ComponentPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                panel.dismiss();
            }
        }
        // Returns false so the back key is not consumed and other handlers still receive it.
        return false;
    }

}
