/*
 * Once a background image loads, recolors the activity's password text for the dark flag and makes
 * two background views transparent so the image shows through.
 */
package com.taobao.ju.android.voice;

import com.taobao.phenix.intf.event.IPhenixListener;

final class BgImageSuccessListener implements IPhenixListener<com.taobao.phenix.intf.event.f> {

    final VoiceRecognizeActivity activity;
    /**
     * Fixed at construction and handed unchanged to updatePasswordColor on success.
     */
    final boolean isDark;

    BgImageSuccessListener(VoiceRecognizeActivity activity, boolean isDark){
        this.activity = activity;
        this.isDark = isDark;
    }

    public final boolean onHappen(com.taobao.phenix.intf.event.f event){
        this.activity.updatePasswordColor(this.isDark);
        this.activity.mVoiceBg.setBackgroundResource(R.color.jhs_transparent);
        this.activity.mContainer.setBackgroundResource(R.color.jhs_transparent);
        return false;
    }
}
