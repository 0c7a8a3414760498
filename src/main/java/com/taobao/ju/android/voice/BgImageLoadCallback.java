/*
 * Handles the result of loading a non-GIF background image. Once a drawable arrives, it sets the
 * text colors to match the background's darkness and makes the background and container
 * transparent so the image shows through.
 */
package com.taobao.ju.android.voice;

import android.graphics.drawable.Drawable;

import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;

class BgImageLoadCallback implements JuBaseImageView.LoadCallback {
    final VoiceRecognizeActivity activity;
    final boolean darkMode;

    BgImageLoadCallback(VoiceRecognizeActivity activity, boolean darkMode) {
        this.activity = activity;
        this.darkMode = darkMode;
    }

    @Override
    public void onLoadResult(Drawable drawable) {
        // With a null drawable nothing changes, and the default colors and backgrounds stay.
        if (null != drawable) {
            activity.updatePasswordColor(darkMode);
            activity.mVoiceBg.setBackgroundResource(R.color.jhs_transparent);
            activity.mContainer.setBackgroundResource(R.color.jhs_transparent);
        }
    }
}
