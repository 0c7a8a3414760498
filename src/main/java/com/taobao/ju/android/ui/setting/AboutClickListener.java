/*
 * Opens a fixed about page through the app navigator when the settings entry is tapped, then
 * records the tap as an about click for user tracking.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class AboutClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    AboutClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Navigation starts from the fragment's host activity, and only after that is the click
        // tracked.
        JuNavigator.from(fragment.getActivity()).toUri("https://ju.taobao.com/m/jusp/alone/guanyu/mtp.htm?app=lv");

        // 添加ut打点
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.SETTING_BTN_About), false);
    }
}
