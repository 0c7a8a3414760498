/*
 * Once playback completes, stops and releases the player held in the owner's mPlayer field, then
 * clears that field so later code finds no player; if the field is already null, nothing happens.
 */
package com.taobao.ju.android.h5.plugin;

import android.media.MediaPlayer;

import com.taobao.verify.Verifier;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final JHSNative jhsNative;

    PlayerCompletionListener(JHSNative jhsNative) {
        this.jhsNative = jhsNative;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (jhsNative.mPlayer != null) {
            jhsNative.mPlayer.stop();
            jhsNative.mPlayer.release();
            jhsNative.mPlayer = null;
        }
    }

}
