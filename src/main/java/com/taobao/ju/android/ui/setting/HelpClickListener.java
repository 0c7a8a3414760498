/*
 * Opens a fixed help center page through the app navigator, writes a warning-level log line, and
 * then records the help click for user tracking.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.track.builder.TrackBuilder;

class HelpClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    HelpClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JuNavigator.from(fragment.getActivity()).toUri("https://ju.taobao.com/m/jusp/alone/juandroidhelp/mtp.htm");

        // This only writes a log line naming the settings row; navigation has already been
        // requested above and does not depend on it.
        LogUtil.warn("UrlRefactor", "SettingFragment.rl_helpcenter 帮助中心");

        // 添加ut打点
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.SETTING_BTN_Help), false);
    }
}
