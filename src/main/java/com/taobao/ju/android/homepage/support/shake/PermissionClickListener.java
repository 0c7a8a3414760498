/*
 * Click handler installed with the missing-microphone-permission message; clicking opens a fixed
 * web page through the app navigator, using the application context rather than the clicked view.
 */
package com.taobao.ju.android.homepage.support.shake;

import android.view.View;

import com.taobao.ju.android.app.AppContext;
import com.taobao.ju.android.common.nav.JuNavigator;

class PermissionClickListener implements View.OnClickListener {

    final VoiceNotifyListener mListener;

    PermissionClickListener(final VoiceNotifyListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(final View v) {
        JuNavigator.from(AppContext.getApplication()).toUri(
                "https://w.market.example/markets/act/app-mic-setup");
    }

}
