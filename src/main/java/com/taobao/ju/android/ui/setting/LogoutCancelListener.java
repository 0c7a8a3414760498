/*
 * Runs when the cancel button of the logout confirmation dialog is tapped; it performs no logout
 * and only records a logout click with the action parameter set to cancel.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class LogoutCancelListener implements View.OnClickListener {
    final LogoutClickListener parent;
    final View view;

    LogoutCancelListener(LogoutClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    /**
     * Tracking uses the row view stored at construction, not the dialog button v, so cancel,
     * confirm and the first logout click share one source view.
     */
    @Override
    public void onClick(View v) {
        // 添加UT点击事件
        UserTrack.click(view, TrackBuilder.make(UTCtrlParam.SETTING_BTN_Logout).add(ParamType.PARAM_ACTION.getName(), "cancel"), true);
    }
}
