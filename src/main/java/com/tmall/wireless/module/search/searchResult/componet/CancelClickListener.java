/*
 * Closes the owning window's dialog on click, checking isShowing first so that clicking an
 * already-closed dialog does nothing.
 */
package com.tmall.wireless.module.search.searchResult.componet;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CoudanSelectMoreWindow window;


    CancelClickListener(CoudanSelectMoreWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        if(window.dialog.isShowing()){
            window.dialog.dismiss();
        }
    }
}
