/*
 * Handles a tap on the notice bar: it logs a click event carrying the notice url and text, then
 * navigates to that url through JuNavigator.
 */
package com.taobao.ju.android.common.ui;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.track.builder.TrackBuilder;

class NoticeClickListener implements View.OnClickListener {

    final ActivityNotice host;
    final String url;
    final String notice;

    NoticeClickListener(ActivityNotice host, String url, String notice) {
        this.host = host;
        this.url = url;
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        // The url and the notice text go under the shared URL and TITLE parameter names used by
        // the load event.
        TrackBuilder b = TrackBuilder.make(UTCtrlParam.PAGE_TIPS_CLICK)
                .add(ParamType.PARAM_URL.getName(), url)
                .add(ParamType.PARAM_TITLE.getName(), notice);
        LogUtil.debug("track", "click : " + b);
        UserTrack.click(v, b, false);
        // Navigation uses the tapped view's context.
        JuNavigator.from(v.getContext()).toUri(url);
    }
}
