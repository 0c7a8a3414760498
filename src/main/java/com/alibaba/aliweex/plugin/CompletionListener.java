/*
 * Reacts to the end of playback on the shared player. It ends the current session and reports
 * "complete" to the callback that play captured when it installed this listener.
 */
package com.alibaba.aliweex.plugin;

import android.media.MediaPlayer;
import android.taobao.windvane.jsbridge.WVCallBackContext;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final com.alibaba.aliweex.plugin.SimpleAudioPlayer player;
    final android.taobao.windvane.jsbridge.WVCallBackContext callContext;

    CompletionListener(SimpleAudioPlayer player, WVCallBackContext callContext) {
        this.player = player;
        this.callContext = callContext;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        player.notifyCurrentStopImpl(player.session.playIdentifier, player.session.callContext);
        player.session.clear();
        // False keepalive makes this the last result that callback receives.
        player.fireCallback(callContext, player.genCallbackParam("complete"), false);
    }
}
