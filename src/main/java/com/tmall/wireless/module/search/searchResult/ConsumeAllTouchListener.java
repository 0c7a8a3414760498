/*
 * Touch listener for the search result activity that returns true for every event, so the view it
 * is attached to consumes all touches.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.MotionEvent;
import android.view.View;

class ConsumeAllTouchListener implements View.OnTouchListener {

    final TMSearchResultActivity activity;

    ConsumeAllTouchListener(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
