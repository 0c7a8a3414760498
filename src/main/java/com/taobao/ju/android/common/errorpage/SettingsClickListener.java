/*
 * Click listener for the network-error page that opens the system settings screen through the
 * fragment and records a tracking click for that button.
 */
package com.taobao.ju.android.common.errorpage;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class SettingsClickListener implements View.OnClickListener {

    final JuPageErrorOrLoadingFragment fragment;

    SettingsClickListener(JuPageErrorOrLoadingFragment juPageErrorOrLoadingFragment) {
        fragment = juPageErrorOrLoadingFragment;
    }

    @Override
    public void onClick(View v) {
        // 网络异常点击跳转系统设置页面
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // Starting through the fragment requires it to be attached to an activity when the click
        // happens.
        fragment.startActivity(intent);
        // The click is tracked only after startActivity returns; if starting settings throws,
        // nothing is recorded.
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.BLANK_PAGE_BTN_SYS_SETTING), false);
    }
}
