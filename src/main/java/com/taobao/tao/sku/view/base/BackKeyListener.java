/*
 * Dialog key listener that routes the back key to the fragment's requestClose and reports it
 * handled, so the dialog does not cancel itself; other keys are left to default handling.
 */
package com.taobao.tao.sku.view.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.taobao.verify.Verifier;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final BaseSkuFragment fragment;
    BackKeyListener(BaseSkuFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.requestClose();
            handled = true;
        }
        return handled;
    }
}
