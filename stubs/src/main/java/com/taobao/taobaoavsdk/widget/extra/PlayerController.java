// Stand-in for the media SDK's player controls (com.taobao.taobaoavsdk.widget.extra, not served): over a video view it
// tells its listener how far the video has played each time it is refreshed.
package com.taobao.taobaoavsdk.widget.extra;

import android.content.Context;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

public class PlayerController {

    public interface PlayProgressListener {
        void onPlayProgress(int percent);
    }

    private final TaoLiveVideoView videoView;
    private PlayProgressListener progressListener;
    private boolean shown;

    public PlayerController(Context context, TaoLiveVideoView videoView) {
        this.videoView = videoView;
    }

    public void setDefaultControllerHolder() {
    }

    public void setPlayProgressListener(PlayProgressListener listener) {
        progressListener = listener;
    }

    public void showController(int mode) {
        shown = true;
    }

    public void refreshController() {
        int duration = videoView.getDuration();
        if (shown && progressListener != null && duration > 0) {
            progressListener.onPlayProgress((int) (videoView.getCurrentPosition() * 100L / duration));
        }
    }
}
