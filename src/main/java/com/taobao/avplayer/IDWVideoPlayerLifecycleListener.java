/*
 * Callbacks for player state events: preparation, info, start, play and pause, time and seek
 * changes, screen mode switches, completion, error and close.
 */
package com.taobao.avplayer;

/**
 * 播放器状态的委托事件
 */
public interface IDWVideoPlayerLifecycleListener {
    void onVideoPrepared(Object object);
    void onVideoInfo(Object o, int what, int extra);
    void onVideoStart();
    void onVideoTimeChanged(int time);
    void onVideoPause(boolean isMute);
    void onVideoPlay();
    void onVideoNormalScreen();
    void onVideoFullScreen();
    void onVideoComplete();
    void onVideoError(Object o, int model, int code);
    void onVideoClose();

    void onVideoSeekTo(int position);
}
