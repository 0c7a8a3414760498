/*
 * Handles taps on the countdown help area. When a URL is set, it asks the host's listener to
 * navigate globally to that URL and records a click event named by utName, with the URL as
 * "gourl". An empty or null URL makes the tap do nothing.
 */
package com.tmall.wireless.module.search.component.entity;

import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class HelpClickListener implements View.OnClickListener {
    final CountdownPromptComponent host;
    final String url;
    final String utName;

    HelpClickListener(CountdownPromptComponent host, String url, String utName) {
        this.host = host;
        this.url = url;
        this.utName = utName;
    }

    @Override
    public void onClick(View backgroundView) {
        if (!TextUtils.isEmpty(this.url)) {
            host.mListener.onTrigger(TMSearchCmMessage.CM_MSG_GLOBAL_NAVIGATION.ordinal(), url);

            // UT begin
            TMSearchUtUtil.commitClickEvent("TMCZiXunView", utName, UtParams.create().putUt("gourl", url));
            // UT end
        }
    }
}
