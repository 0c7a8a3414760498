/*
 * Tracks whether a wheel is being dragged through the editor's mIsScrolling flag, and refreshes
 * the wheels once a scroll ends.
 */
package com.taobao.ju.android.address.view;

import com.taobao.ju.android.common.widget.wheelview.OnWheelScrollListener;
import com.taobao.ju.android.common.widget.wheelview.WheelView;

class WheelScrollListener implements OnWheelScrollListener {

    final ModifyAddressActivity activity;

    WheelScrollListener(ModifyAddressActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.taobao.ju.android.common.widget.wheelview.OnWheelScrollListener#onScrollingStarted(com.taobao.ju.android.common.widget.wheelview.WheelView)
     */
    @Override
    public void onScrollingStarted(WheelView wheel) {
        // This stays true from the start of a drag until onScrollingFinished.
        activity.mIsScrolling = true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.taobao.ju.android.common.widget.wheelview.OnWheelScrollListener#onScrollingFinished(com.taobao.ju.android.common.widget.wheelview.WheelView)
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        activity.mIsScrolling = false;
        // The flag is cleared before updateWheels runs, so that call already sees the scroll as
        // over.
        activity.updateWheels();
    }
}
