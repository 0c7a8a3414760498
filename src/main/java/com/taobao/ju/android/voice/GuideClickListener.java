/*
 * Opens the password-guide URL behind the entrance text and logs a "guide" click carrying the
 * title and URL the listener was built with.
 */
package com.taobao.ju.android.voice;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.ClickTrackBuilder;

class GuideClickListener implements View.OnClickListener {
    final VoiceRecognizeActivity activity;
    /**
     * The URL and title are fixed per listener; each showPasswordEntrance call installs a fresh
     * listener with its own values.
     */
    final String                 url;
    final String                 title;

    GuideClickListener(VoiceRecognizeActivity activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // The activity is not finished here, unlike after a recognition result, so it stays behind
        // whatever the URL opens.
        JuNavigator.from(activity).toUri(url);
        UserTrack.click(
                v,
                ClickTrackBuilder.make(UTCtrlParam.VOICE_BTN).add(ParamType.PARAM_STATUS.getName(), "guide").
                        add(ParamType.PARAM_TITLE.getName(), title).add(ParamType.PARAM_URL.getName(), url)
                , false);
    }
}
