/*
 * Calls the activity's onLayoutReady on the first global layout of the window's decor view, then
 * unregisters itself so later layouts do not call it again.
 */
package com.tmall.wireless.module.search.xutils;

import android.os.Build;
import android.view.ViewTreeObserver;

class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BaseSearchActivity activity;
    OneShotLayoutListener(BaseSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGlobalLayout() {
        activity.onLayoutReady();
        // API levels below 16 only offer the older removal method name.
        if (Build.VERSION.SDK_INT < 16) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
