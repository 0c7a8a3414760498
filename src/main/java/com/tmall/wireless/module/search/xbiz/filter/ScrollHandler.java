/*
 * Restores the location selector's scroll offset when it receives a message.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler
{
    final FilterLocationSelector locationSelector;

    ScrollHandler(FilterLocationSelector locationSelector) {
        this.locationSelector = locationSelector;
    }
    @Override
    public void handleMessage(Message msg) {
        if (locationSelector.scrollView != null) {
            locationSelector.scrollView.smoothScrollTo(0, FilterLocationSelector.scrollViewPosition);
        }
    }

}
