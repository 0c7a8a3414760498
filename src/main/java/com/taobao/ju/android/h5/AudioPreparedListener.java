/*
 * Starts the owner's shared player once it is prepared, unless the field has already been cleared.
 */
package com.taobao.ju.android.h5;

import android.media.MediaPlayer;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final JHSNative owner;
    AudioPreparedListener(JHSNative owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if(owner.mPlayer != null) {
            owner.mPlayer.start();
        }

    }
}
