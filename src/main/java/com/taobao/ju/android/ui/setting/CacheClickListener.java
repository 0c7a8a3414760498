/*
 * Handles the cache entry in settings by asking the fragment to open the installed-app details
 * screen, then records the tap for user tracking.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class CacheClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    CacheClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The package name comes from the env config constant, so the details page shown is for
        // this app's own package.
        SettingFragment.showInstalledAppDetails(fragment.getJuActivity(), EnvConfig.APP_PKG_NAME);
        // 添加UT点击事件
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.SETTING_BTN_Cache), true);
    }
}
