/*
 * Routes a dialog's back-key release to the owning size chart fragment, whose goBack result
 * decides whether the dialog consumes the key.
 */
package com.taobao.android.detail.kit.fragment.size;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    BackKeyListener(TBSizeChartFragment sizeChartFragment) {
        this.fragment = sizeChartFragment;
    }

    final TBSizeChartFragment fragment;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key-down and all other keys return false, leaving default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            return fragment.goBack();
        }
        return false;
    }
}
