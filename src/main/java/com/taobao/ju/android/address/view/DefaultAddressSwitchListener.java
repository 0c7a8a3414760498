/*
 * Handles taps on the default-address switch of ModifyAddressActivity: each tap records a tracking
 * click, then, only if the activity reports the address valid, flips the address status between 0
 * and 1 in place.
 */
package com.taobao.ju.android.address.view;

import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.ui.setting.JuSwitchButton;
import com.taobao.ju.track.builder.TrackBuilder2;

class DefaultAddressSwitchListener implements JuSwitchButton.onClickListener {
    /**
     * Shared activity; the listener reads mAddressDefault from it and writes mAddress.status on
     * it.
     */
    final ModifyAddressActivity activity;

    DefaultAddressSwitchListener(ModifyAddressActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick() {
        // The click is tracked even when the address is invalid and nothing changes.
        UserTrackHelper.click(
                activity.mAddressDefault,
                TrackBuilder2.make(UTCtrlParam.ADDRESS_MODIFY_SETDEFAULT),
                true);

        if (activity.isAddressValid()) {
            // Null or 0 becomes 1; any non-zero status becomes 0.
            if (activity.mAddress.status != null && activity.mAddress.status.longValue() != 0L) {
                // Example: a status of 5 becomes 0, and the next tap sets it to 1.
                activity.mAddress.status = Long.valueOf(0);
            } else {
                activity.mAddress.status = Long.valueOf(1);
            }
        }
    }
}
