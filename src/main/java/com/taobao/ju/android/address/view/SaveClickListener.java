/*
 * Save button handler: calls saveAddress with false, then logs a click tagged ADDRESS_MODIFY_SAVE
 * with an action parameter of "save".
 */
package com.taobao.ju.android.address.view;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

class SaveClickListener implements View.OnClickListener {

    final ModifyAddressActivity activity;

    SaveClickListener(ModifyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passing false here differs from DeleteClickListener and SaveAddressClickListener, which
        // pass true.
        activity.saveAddress(false);
        // ut 点击
        JParamBuilder utParam = JParamBuilder.make(UTCtrlParam.ADDRESS_MODIFY_SAVE);
        utParam.add(ParamType.PARAM_ACTION.getName(), "save");
        UserTrack.click(v, utParam, false);
    }
}
