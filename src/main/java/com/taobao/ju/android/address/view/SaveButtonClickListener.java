/*
 * Handles the save button of ModifyAddressActivity by calling its saveAddress with false, then
 * recording a tracking click on the tapped view.
 */
package com.taobao.ju.android.address.view;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class SaveButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; its saveAddress runs on each click.
     */
    final ModifyAddressActivity activity;

    SaveButtonClickListener(ModifyAddressActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The click is tracked after saveAddress, with action "save".
        activity.saveAddress(false);
        
        // The last argument is false here, while the default-address switch listener passes true.
        UserTrackHelper.click(v, TrackBuilder2.make(UTCtrlParam.ADDRESS_MODIFY_SAVE)
                .add(ParamType.PARAM_ACTION.name, "save"), false);
    }
}
