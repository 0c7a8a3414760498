/*
 * Starts an update through the update data source singleton when the update row is tapped, then
 * records the click for user tracking.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.update.datasource.UpdateDataSource;
import com.taobao.ju.track.builder.TrackBuilder;

class UpdateClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    UpdateClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The update request goes out before tracking, and its outcome is not checked in this method.
     */
    @Override
    public void onClick(View v) {
        // 触发更新
        UpdateDataSource.getInstance().startUpdate(false, false);
        // 添加UT点击事件
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.SETTING_BTN_Update), true);
    }
}
