/*
 * Gives a pressed view a fixed background color on touch-down. On cancel, it clears that color 200
 * ms later by posting a ResetBackgroundRunnable.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class HighlightTouchListener implements View.OnTouchListener {

    final FilterListAdapter adapter;

    HighlightTouchListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) {
        // 0 is ACTION_DOWN, 3 is ACTION_CANCEL
        switch (motionEvent.getAction()) {
            case 0:
                view.setBackgroundColor(-657931);
                break;
            case 3:
                // Only cancel schedules the reset; an up event leaves the pressed color in place.
                // The new Handler posts to the calling thread's looper.
                new Handler().postDelayed(new ResetBackgroundRunnable(this, view), 200L);
                break;
        }
        // Returns false so the view's click and other touch handling still run.
        return false;
    }
}
