/*
 * Refreshes the editor's wheels whenever a wheel's selected index actually changes.
 */
package com.taobao.ju.android.address.view;

import com.taobao.ju.android.common.widget.wheelview.OnWheelChangedListener;
import com.taobao.ju.android.common.widget.wheelview.WheelView;

class WheelChangedListener implements OnWheelChangedListener {

    final ModifyAddressActivity activity;

    WheelChangedListener(ModifyAddressActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.taobao.ju.android.common.widget.wheelview.OnWheelChangedListener#onChanged(com.taobao.ju.android.common.widget.wheelview.WheelView, int, int)
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A change event with the same index on both sides, such as 3 to 3, is ignored.
        // WheelScrollListener also calls updateWheels when a scroll ends, so one scroll can
        // trigger two refreshes.
        if (oldValue != newValue) {
            activity.updateWheels();
        }
    }
}
