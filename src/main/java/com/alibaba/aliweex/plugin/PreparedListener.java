/*
 * Starts playback once the asynchronous preparation begun by play finishes, and reports "start"
 * with the track duration to the play callback.
 */
package com.alibaba.aliweex.plugin;

import android.media.MediaPlayer;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import java.util.Map;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final com.alibaba.aliweex.plugin.SimpleAudioPlayer player;
    final android.taobao.windvane.jsbridge.WVCallBackContext callContext;

    PreparedListener(SimpleAudioPlayer player, WVCallBackContext callContext) {
        this.player = player;
        this.callContext = callContext;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        player.mediaPlayer.start();
        Map<String, Object> map = player.genCallbackParam("start");
        map.put("duration", mediaPlayer.getDuration());
        // Keepalive true keeps the callback open for the later complete or error result.
        // getDuration is in milliseconds.
        player.fireCallback(callContext, map, true);
    }
}
