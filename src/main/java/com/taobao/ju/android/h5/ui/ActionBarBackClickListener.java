/*
 * Handles the default action bar's back button. It asks the owning updater to step the fragment
 * back, then reports an H5 back click carrying the page URL and title.
 */
package com.taobao.ju.android.h5.ui;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class ActionBarBackClickListener implements View.OnClickListener {


    final WebViewActionBarUpdater owner;

    ActionBarBackClickListener(WebViewActionBarUpdater owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        // Navigation runs first; the tracked URL and title are read from the owner's page props
        // afterwards.
        owner.goBack();
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.H5_BACK)
                .add(ParamType.PARAM_URL.getName(), owner.pageProps.url)
                .add(ParamType.PARAM_TITLE.getName(), owner.pageProps.title), false);
    }


}
