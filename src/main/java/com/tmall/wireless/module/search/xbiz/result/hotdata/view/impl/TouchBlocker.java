/*
 * A touch listener for the web view that returns false for every event, so touches are never
 * consumed and go on to the view's own handling.
 */
package com.tmall.wireless.module.search.xbiz.result.hotdata.view.impl;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener {
    final HotDataView hotDataView;

    TouchBlocker(HotDataView hotDataView) {
        this.hotDataView = hotDataView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
