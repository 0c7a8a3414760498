/*
 * Handles a click on one row of the window's discount list. It closes the dialog, then reports
 * that row's data item to the window's listener with code 4101.
 */
package com.tmall.wireless.module.search.searchResult.componet;

import android.view.View;

class DiscountItemClickListener implements View.OnClickListener {
    final CoudanSelectMoreWindow.DiscountAdapter adapter;
    final int position;
    final CoudanSelectMoreWindow window;


    DiscountItemClickListener(CoudanSelectMoreWindow.DiscountAdapter adapter, int position, CoudanSelectMoreWindow window) {
        this.adapter = adapter;
        this.position = position;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        if(window.dialog.isShowing()){
            window.dialog.dismiss();
        }
        // The listener is optional. With none set, the click only closes the dialog.
        if(window.listener != null){
            window.listener.onTrigger(4101, adapter.mData.get(position));
        }
    }
}
