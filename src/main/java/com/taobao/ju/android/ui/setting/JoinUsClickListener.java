/*
 * Opens the join-us page, then logs a warning and tracks the tap. The page address is read from
 * the switch config under the key joinUs, and a built-in address is used when no value is
 * configured.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.track.builder.TrackBuilder;

class JoinUsClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    JoinUsClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The second argument to getString is the fallback address, so the page can be changed
        // through the joinUs config value without touching this code.
        String joinUsUrl = SwitchConfig2
                .getInstance()
                .getString("joinUs",
                        "https://nmi.juhuasuan.com/market/ju/nmi/recruitment-animation.php ");
        JuNavigator.from(fragment.getActivity()).toUri(joinUsUrl);

        // This log line names the settings row and is written only after navigation has been
        // requested.
        LogUtil.warn("UrlRefactor", "SettingFragment.rlJoinUs 加入我们");

        // 添加UT点击事件
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.SETTING_BTN_JOIN_US), false);
    }
}
