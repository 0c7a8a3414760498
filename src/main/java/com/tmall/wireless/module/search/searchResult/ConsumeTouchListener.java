/*
 * Touch listener for the search result activity that reports every touch as handled, so no event
 * passes beyond the view it is attached to.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final TMSearchResultActivity activity;

    ConsumeTouchListener(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
