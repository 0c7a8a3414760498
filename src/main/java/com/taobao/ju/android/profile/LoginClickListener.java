/*
 * Starts a login from the profile screen and records the tap as a tracked click event.
 */
package com.taobao.ju.android.profile;

import android.view.View;

import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class LoginClickListener implements View.OnClickListener {
    final MyProfileFragment fragment;

    LoginClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Cleared first because a successful login passes nextUrl to the fragment's onLogin, so a
        // login started here carries no earlier destination.
        fragment.nextUrl = "";
        UserSession.login(fragment.loginListener, true);
        UserTrack.click(view, TrackBuilder2.make(UTCtrlParam.WD_BTN_Login), false);
    }
}
