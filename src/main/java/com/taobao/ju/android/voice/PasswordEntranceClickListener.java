/*
 * Opens a fixed link when its view is clicked and records the click with status "guide" plus the
 * title and link. All three values come from the constructor, so every click on the same view
 * sends the same data.
 */
package com.taobao.ju.android.voice;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.ClickTrackBuilder;

final class PasswordEntranceClickListener implements View.OnClickListener {

    final VoiceRecognizeActivity activity;
    
    /**
     * The link is used both as the navigation target and as the tracked URL, so the two always
     * match.
     */
    final String url;
    final String title;

    PasswordEntranceClickListener(VoiceRecognizeActivity activity, String url, String title){
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public final void onClick(View v){
        // The activity stays open after navigating. Title and URL are tracked as given, even if
        // empty.
        JuNavigator.from(this.activity).toUri(this.url);
        // Tracking runs after navigation has been requested.
        UserTrack.click(
            v,
            ClickTrackBuilder.make(UTCtrlParam.VOICE_BTN).add(ParamType.PARAM_STATUS.getName(), "guide")
                .add(ParamType.PARAM_TITLE.getName(), this.title)
                .add(ParamType.PARAM_URL.getName(), this.url), false);
    }
}
