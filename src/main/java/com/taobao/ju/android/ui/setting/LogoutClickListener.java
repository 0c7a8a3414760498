/*
 * Starts the logout flow. A tap on the logout row builds a confirmation dialog, gives its confirm
 * and cancel buttons their own listeners, shows it, and logs the first click. The logout itself
 * happens only in the confirm listener, which calls back into the fragment.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class LogoutClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    LogoutClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JuDialog dialog = new JuDialog(fragment.getJuActivity());
        dialog.setTitle("注销登录");
        dialog.setCustomMessage("确定要注销登录吗?");
        // Both button listeners keep this listener and the tapped row view v, so their tracking
        // events refer to the same row and the confirm path can reach the fragment.
        dialog.setPositiveButton("确定", new LogoutConfirmListener(this, v));
        dialog.setCancelButton("取消", new LogoutCancelListener(this, v));

        dialog.show();
        // 添加UT点击事件
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.SETTING_BTN_Logout), true);
    }
}
