/*
 * Advances a double-sort item's state on each click, pushes the new state to its price arrow, then
 * forwards the click to an optional listener.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.view.View;

class DoubleSortClickListener implements View.OnClickListener {
    final DoubleSortMenuItem item;
    final View.OnClickListener listener;

    DoubleSortClickListener(DoubleSortMenuItem item, View.OnClickListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // cycles the sort state: none -> up, up -> down, down -> up
        switch (item.mState){
            case 0:
                item.mState = 1;
                break;
            case 1:
                item.mState = 2;
                break;
            case 2:
                item.mState = 1;
                break;
            // Any state outside 0 to 2 is left unchanged, but it is still pushed to the arrow and
            // the click is still forwarded.
            default:
                break;
        }
        item.mPriceArrow.setPriceState(item.mState);
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
