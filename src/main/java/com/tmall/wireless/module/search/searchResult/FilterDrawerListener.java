/*
 * Reacts to the result page's drawer opening and closing. The first open attaches the filter
 * fragment, and every open or close logs a "SliderFilter" click event with show set to 1 or 0.
 * Closing the filter drawer also hides the soft keyboard.
 */
package com.tmall.wireless.module.search.searchResult;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class FilterDrawerListener implements DrawerLayout.DrawerListener {
    final /* synthetic */ TMSearchResultActivity this$0;

    FilterDrawerListener(TMSearchResultActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Nothing is done once the activity is finishing or destroyed, so no fragment is attached
        // to an activity that is going away.
        if (!this.this$0.isFinishing() && !this.this$0.isDestroy()) {
            // The flag limits the attach to one time, even though the drawer opens many times; if
            // loader is still null, the attach is tried again on the next open.
            if (!this.this$0.mIsFilterFragmentAttached && this.this$0.loader != null) {
                this.this$0.loader.attachFilterFragment();
                this.this$0.mIsFilterFragmentAttached = true;
            }
            TMSearchUtUtil.commitClickEvent("SliderFilter", this.this$0.searchResultModel.getRn(), UtParams.create().putUt("show", 1));
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        TMSearchUtUtil.commitClickEvent("SliderFilter", this.this$0.searchResultModel.getRn(), UtParams.create().putUt("show", 0));
        // Only the filter drawer hides the keyboard; other drawers leave it as it is.
        if (drawerView == this.this$0.mFilterLayout) {
            ((InputMethodManager) this.this$0.getSystemService("input_method")).hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
