/*
 * Back button on the address editor: it runs the activity's own back handling, then logs a click
 * with the ADDRESS_MODIFY_BACK control parameter.
 */
package com.taobao.ju.android.address.view;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

class BackClickListener2 implements View.OnClickListener {

    final ModifyAddressActivity activity;

    BackClickListener2(ModifyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click is tracked after onBackPressed, which may already have started finishing the
        // activity.
        activity.onBackPressed();
        // ut 点击
        JParamBuilder utParam = JParamBuilder.make(UTCtrlParam.ADDRESS_MODIFY_BACK);
        UserTrack.click(v, utParam, false);
    }
}
