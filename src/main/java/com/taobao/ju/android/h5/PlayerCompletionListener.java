/*
 * Tears down the plugin's shared media player when playback ends.
 */
package com.taobao.ju.android.h5;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    final JHSNative jhsNative;

    PlayerCompletionListener(JHSNative jhsNative) {
        this.jhsNative = jhsNative;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (jhsNative.mPlayer != null) {
            jhsNative.mPlayer.stop();
            jhsNative.mPlayer.release();
            // Clearing the shared field means the prepared listener and any repeat completion see
            // no player and skip it.
            jhsNative.mPlayer = null;
        }
    }
}
