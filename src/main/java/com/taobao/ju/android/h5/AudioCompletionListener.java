/*
 * When playback finishes, stops and releases the owner's shared player, then clears the field.
 */
package com.taobao.ju.android.h5;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final JHSNative owner;
    AudioCompletionListener(JHSNative owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if(owner.mPlayer != null) {
            owner.mPlayer.stop();
            owner.mPlayer.release();
            // Clearing the field makes the prepared listener's null check skip a released player.
            owner.mPlayer = null;
        }

    }
}
