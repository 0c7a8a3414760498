/*
 * Starts playback as soon as preparing finishes, by calling start on the owner's mPlayer field
 * rather than on the argument; if that field was cleared in the meantime, for example by the
 * completion listener, nothing happens.
 */
package com.taobao.ju.android.h5.plugin;

import android.media.MediaPlayer;

import com.taobao.verify.Verifier;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final JHSNative jhsNative;

    PlayerPreparedListener(JHSNative jhsNative) {
        this.jhsNative = jhsNative;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (jhsNative.mPlayer != null) {
            jhsNative.mPlayer.start();
        }
    }
}
