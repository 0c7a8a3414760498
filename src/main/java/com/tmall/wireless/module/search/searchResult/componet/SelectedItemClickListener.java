/*
 * Closes the owning window's dialog on click when it is showing. Unlike the discount-row handler,
 * it never notifies the window's listener.
 */
package com.tmall.wireless.module.search.searchResult.componet;

import android.view.View;

class SelectedItemClickListener implements View.OnClickListener {
    final CoudanSelectMoreWindow.DiscountAdapter adapter;
    final CoudanSelectMoreWindow window;


    SelectedItemClickListener(CoudanSelectMoreWindow.DiscountAdapter adapter, CoudanSelectMoreWindow window) {
        this.adapter = adapter;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        if(window.dialog.isShowing()){
            window.dialog.dismiss();
        }
    }
}
