/*
 * Starts the plugin's shared media player once it reports it is prepared.
 */
package com.taobao.ju.android.h5;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    final JHSNative jhsNative;

    PlayerPreparedListener(JHSNative jhsNative) {
        this.jhsNative = jhsNative;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The shared field is read rather than mp, so a player already released and nulled is not
        // started.
        if (jhsNative.mPlayer != null) {
            jhsNative.mPlayer.start();
        }
    }
}
