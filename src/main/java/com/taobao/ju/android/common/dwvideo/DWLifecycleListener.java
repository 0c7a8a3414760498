package com.taobao.ju.android.common.dwvideo;

import android.view.ViewGroup;

import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;

/**
 * The player's lifecycle listener of {@link JuDWVideoPlayer}: closing the video takes the player's view out of the
 * layout and destroys it.
 */
class DWLifecycleListener implements IDWVideoPlayerLifecycleListener {
    final JuDWVideoPlayer host;

    DWLifecycleListener(JuDWVideoPlayer host) {
        this.host = host;
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause(boolean pause) {
    }

    @Override
    public void onVideoPlay() {
    }

    @Override
    public void onVideoSeekTo(int pos) {
    }

    @Override
    public void onVideoPrepared(Object mediaPlayer) {
    }

    @Override
    public void onVideoError(Object mediaPlayer, int what, int extra) {
    }

    @Override
    public void onVideoInfo(Object mediaPlayer, int what, int extra) {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoClose() {
        if (host.mDWInstance != null && host.mDWInstance.getView() != null) {
            ViewGroup parent = (ViewGroup) host.mDWInstance.getView().getParent();
            if (parent != null) {
                parent.removeView(host.mDWInstance.getView());
            }
            host.mDWInstance.destroy();
        }
    }

    @Override
    public void onVideoFullScreen() {
    }

    @Override
    public void onVideoNormalScreen() {
    }

    @Override
    public void onVideoTimeChanged(int newTime) {
    }
}
