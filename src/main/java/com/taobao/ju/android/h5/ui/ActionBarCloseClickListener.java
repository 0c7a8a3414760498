/*
 * Handles the default action bar's close button. It finishes the hosting activity through the
 * owner, then logs an H5 close click with the page URL and title.
 */
package com.taobao.ju.android.h5.ui;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class ActionBarCloseClickListener implements View.OnClickListener{

    final WebViewActionBarUpdater owner;

    ActionBarCloseClickListener(WebViewActionBarUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finishActivity();
        // finishActivity does nothing when no activity is attached, but the click is still
        // tracked.
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.H5_CLOSE)
                .add(ParamType.PARAM_URL.getName(), owner.pageProps.url)
                .add(ParamType.PARAM_TITLE.getName(), owner.pageProps.title), false);
    }
}
