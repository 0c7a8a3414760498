// Stand-in for the video player's lifecycle callbacks (com.taobao.avplayer); the stand-in player never calls them.
package com.taobao.avplayer;

public interface IDWVideoLifecycleListener {
    void onVideoStart();

    void onVideoPause(boolean isPause);

    void onVideoPlay();

    void onVideoSeekTo(int position);

    void onVideoPrepared(Object player);

    void onVideoError(Object player, int what, int extra);

    void onVideoInfo(Object player, int what, int extra);

    void onVideoComplete();

    void onVideoClose();

    void onVideoFullScreen();

    void onVideoNormalScreen();

    void onVideoProgressChanged(int position, int buffered, int duration);
}
