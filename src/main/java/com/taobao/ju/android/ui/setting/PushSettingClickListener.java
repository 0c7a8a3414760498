/*
 * Opens the message settings activity with an explicit intent and then records the push settings
 * click for user tracking.
 */
package com.taobao.ju.android.ui.setting;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.ui.msg.MsgSettingActivity;
import com.taobao.ju.track.builder.TrackBuilder;

class PushSettingClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    PushSettingClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The intent's context comes from the host activity, while startActivity is called on the
        // fragment itself.
        fragment.startActivity(new Intent(fragment.getJuActivity(), MsgSettingActivity.class));

        // 添加UT点击事件
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.SETTING_BTN_Push), false);
    }
}
