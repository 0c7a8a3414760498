/*
 * Shows a toast when the fragment's video preview fails to play.
 */
package com.taobao.ugc.fragment;

import android.media.MediaPlayer;

import com.taobao.ugc.utils.ToastUtils;

class VideoPreviewErrorListener implements MediaPlayer.OnErrorListener {

    final VideoPreviewFragment fragment;

    VideoPreviewErrorListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ToastUtils.showToast(fragment.getContext(), "视频播放失败");
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener, which would restart playback.
        return true;
    }
}
