package com.taobao.ju.android.profile;

import android.view.View;

import com.taobao.ju.android.bridge.LoginFacade;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.ClickParams;

class LoginClickListener implements View.OnClickListener {
    final MyProfileFragment fragment;

    LoginClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Cleared so a successful login does not open a URL left over from an earlier auth-gated
        // click.
        fragment.nextUrl = "";
        // The fragment's listener routes the result through MyProfileLoginListener.
        LoginFacade.login(fragment.loginListener, true);
        UserTrack.click(view, ClickParams.make(UTCtrlParam.WD_BTN_Login), false);
    }
}
