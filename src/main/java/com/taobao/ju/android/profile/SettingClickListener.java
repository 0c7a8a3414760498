/*
 * Opens the settings activity from the profile's top-bar right control and logs the tap as a
 * tracked click.
 */
package com.taobao.ju.android.profile;

import android.view.View;

import com.taobao.ju.android.providers.MyProfileBridge;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class SettingClickListener implements View.OnClickListener {
    final MyProfileFragment fragment;

    SettingClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // One params object goes to both the settings navigation and the click event, so both
        // carry the same control identifier.
        TrackBuilder2 params = TrackBuilder2.make(UTCtrlParam.WD_BTN_TOPBAR_RIGHT);
        MyProfileBridge.goToSettingActivity(fragment.getActivity(), params);
        UserTrack.click(view, params, false);
    }
}
