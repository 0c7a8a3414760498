/*
 * Sends the user to the delivery address list page and records the click for user tracking in
 * either branch. If no session exists, the login call runs first.
 */
package com.taobao.ju.android.ui.setting;

import android.view.View;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class AddressClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    AddressClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 判断是否是登录
        if (!LoginHelper.hasLogin()) {
            // When logged out, the same address page is passed to the login call, so both branches
            // aim at one page; the tracking call below runs in either case.
            LoginHelper.login("http://my.m.taobao.com/deliver/wap_deliver_address_list.htm");
        } else {
            JuNavigator.from(fragment.getActivity()).toUri("http://my.m.taobao.com/deliver/wap_deliver_address_list.htm");
        }

        // 添加ut打点
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.SETTING_BTN_Address), false);
    }
}
