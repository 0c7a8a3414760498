/*
 * Shows a short toast when playback in the kit's VideoPreviewFragment fails.
 */
package com.taobao.ugc.kit.fragment;

import android.media.MediaPlayer;
import android.widget.Toast;

class VideoPlaybackErrorListener implements android.media.MediaPlayer.OnErrorListener {

    final VideoPreviewFragment fragment;

    VideoPlaybackErrorListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(fragment.getContext(), "视频播放失败!", Toast.LENGTH_SHORT).show();
        // Returning true marks the error as handled, so MediaPlayer skips the completion callback
        // and playback does not restart.
        return true;
    }
}
