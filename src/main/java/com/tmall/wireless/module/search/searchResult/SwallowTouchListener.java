/*
 * Touch listener for the search result activity whose onTouch always returns true, swallowing
 * every touch sent to its view.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.MotionEvent;
import android.view.View;

class SwallowTouchListener implements View.OnTouchListener {

    final TMSearchResultActivity activity;

    SwallowTouchListener(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
