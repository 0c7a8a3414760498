/*
 * Handles a playback error the same way as playback end. The session is reported stopped and
 * cleared, and "error" is the last result sent to the callback from the play call.
 */
package com.alibaba.aliweex.plugin;

import android.media.MediaPlayer;
import android.taobao.windvane.jsbridge.WVCallBackContext;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final com.alibaba.aliweex.plugin.SimpleAudioPlayer player;
    final android.taobao.windvane.jsbridge.WVCallBackContext callContext;

    ErrorListener(SimpleAudioPlayer player, WVCallBackContext callContext) {
        this.player = player;
        this.callContext = callContext;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        player.notifyCurrentStopImpl(player.session.playIdentifier, player.session.callContext);
        player.session.clear();
        player.fireCallback(callContext, player.genCallbackParam("error"), false);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
