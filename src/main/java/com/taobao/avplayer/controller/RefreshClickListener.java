/*
 * Click handler for the refresh icon: with no network it shows the no-network notice again,
 * otherwise it asks the container to retry. It does nothing once destroy has cleared the
 * container.
 */
package com.taobao.avplayer.controller;

import android.app.Activity;
import android.view.View;

import com.taobao.avplayer.util.NetworkUtils;
import com.taobao.ju.android.R;

class RefreshClickListener implements View.OnClickListener {
    final VideoNoticeController notice;

    RefreshClickListener(VideoNoticeController notice) {
        this.notice = notice;
    }

    @Override
    public void onClick(View view) {
        if (notice.container == null)
            return;
        // The context is cast to Activity here, so it must be one.
        if (!NetworkUtils.isNetworkAvailable((Activity) notice.context)) {
            notice.showRefreshNotice(notice.context.getString(R.string.tbavsdk_nonetwork_state));
        } else {
            notice.container.retryVideo();
        }
    }
}
