/*
 * Reacts to the default-address switch by logging a click, then toggling the address status
 * between 0 and 1, where 1 marks the default.
 */
package com.taobao.ju.android.address.view;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.ui.setting.JuSwitchButton;
import com.taobao.ju.track.param.JParamBuilder;

class DefaultSwitchListener implements JuSwitchButton.onClickListener {

	final ModifyAddressActivity activity;

	DefaultSwitchListener(ModifyAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
        UserTrack.click(activity.mAddressDefault, JParamBuilder.make(UTCtrlParam.ADDRESS_MODIFY_SETDEFAULT), true);
        // The status changes only when isAddressValid passes; otherwise the click is tracked but
        // the model stays as it was.
        if (activity.isAddressValid()) {
            // A null status counts like 0 and becomes 1; any nonzero value, such as 2, becomes 0.
            if (activity.mAddress.status != null && activity.mAddress.status != 0) {
                activity.mAddress.status = 0L;
            } else {
                activity.mAddress.status = 1L;// 1是默认地址
            }
        }
	}
}
