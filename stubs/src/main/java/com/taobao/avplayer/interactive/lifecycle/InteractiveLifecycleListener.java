// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): follows the video's lifecycle for the interactive layer: it shows the layer while playing.
package com.taobao.avplayer.interactive.lifecycle;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;

public class InteractiveLifecycleListener implements IDWVideoPlayerLifecycleListener {
    private DWInstance instance;

    public InteractiveLifecycleListener(DWInstance instance) {
        this.instance = instance;
    }

    public void destroy() {
        instance = null;
    }

    @Override
    public void onVideoPrepared(Object object) {
    }

    @Override
    public void onVideoInfo(Object o, int what, int extra) {
    }

    @Override
    public void onVideoStart() {
        if (instance != null) {
            instance.showCurrentInteractiveComponent(instance.getFullScreen());
        }
    }

    @Override
    public void onVideoTimeChanged(int time) {
    }

    @Override
    public void onVideoPause(boolean isMute) {
    }

    @Override
    public void onVideoPlay() {
    }

    @Override
    public void onVideoNormalScreen() {
        if (instance != null) {
            instance.showCurrentInteractiveComponent(false);
        }
    }

    @Override
    public void onVideoFullScreen() {
        if (instance != null) {
            instance.showCurrentInteractiveComponent(true);
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError(Object o, int model, int code) {
    }

    @Override
    public void onVideoClose() {
    }

    @Override
    public void onVideoSeekTo(int position) {
    }
}
