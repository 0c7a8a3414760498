/*
 * Phenix success listener used when the background URL is a GIF; it applies the same color and
 * transparency changes as the non-GIF callback.
 */
package com.taobao.ju.android.voice;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

class BgLoadListener implements IPhenixListener<SuccPhenixEvent> {
    final VoiceRecognizeActivity activity;
    final boolean darkMode;

    BgLoadListener(VoiceRecognizeActivity activity, boolean darkMode) {
        this.activity = activity;
        this.darkMode = darkMode;
    }

    @Override
    public boolean onHappen(SuccPhenixEvent event) {
        return handleSuccess(event);
    }

    /**
     * Unlike BgImageLoadCallback it has no null check, because only success events reach it; it
     * always returns false.
     */
    public boolean handleSuccess(SuccPhenixEvent event) {
        activity.updatePasswordColor(darkMode);
        activity.mVoiceBg.setBackgroundResource(R.color.jhs_transparent);
        activity.mContainer.setBackgroundResource(R.color.jhs_transparent);
        return false;
    }
}
