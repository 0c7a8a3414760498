/*
 * Confirm side of the logout dialog: it reaches the settings fragment through the parent listener
 * and asks it to log out, then records a logout click with action ok.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class LogoutConfirmListener implements View.OnClickListener {
    final LogoutClickListener parent;
    final View view;

    LogoutConfirmListener(LogoutClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Logout runs before tracking, and the event uses the stored row view rather than the
        // dialog button.
        parent.fragment.logout();

        // 添加UT点击事件
        UserTrack.click(view, TrackBuilder.make(UTCtrlParam.SETTING_BTN_Logout).add(ParamType.PARAM_ACTION.getName(), "ok"), true);
    }
}
