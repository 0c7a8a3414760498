/*
 * Touch listener that hands a finger-up on a TMFeatureTextView to that view's mFeature click
 * handler and returns its result as the consumed flag.
 */
package com.tmall.wireless.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class FeatureTextTouchListener implements View.OnTouchListener{

    final TMFeatureTextView textView;

    FeatureTextTouchListener(TMFeatureTextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down and move events, or a null mFeature, return false so the touch is not consumed.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (textView.mFeature != null) {
                return textView.mFeature.onClick(textView);
            }
        }
        return false;
    }
}
