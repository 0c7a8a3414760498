/*
 * Routes the dialog's back key to the fragment's close request, acting only on key release so one
 * press yields one request.
 */
package com.taobao.tao.sku.view.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class FragmentKeyListener implements DialogInterface.OnKeyListener {
    final BaseSkuFragment fragment;

    FragmentKeyListener(BaseSkuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            fragment.requestClose();
            // Consuming the event keeps the dialog from also cancelling itself.
            return true;
        }
        return false;
    }
}
