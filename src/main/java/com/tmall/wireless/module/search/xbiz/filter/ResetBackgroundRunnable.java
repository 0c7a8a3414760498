/*
 * Posted by HighlightTouchListener to set the held view's background color back to 0, which is
 * fully transparent.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;

class ResetBackgroundRunnable implements Runnable {

    final View view;
    final HighlightTouchListener touchListener;

    ResetBackgroundRunnable(HighlightTouchListener highlightTouchListener, View view) {
        this.touchListener = highlightTouchListener;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setBackgroundColor(0);
    }
}
