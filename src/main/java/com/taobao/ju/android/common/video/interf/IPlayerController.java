package com.taobao.ju.android.common.video.interf;

/**
 * What a UIController drives: the player's state, position and the full screen switch.
 */
public interface IPlayerController {

    void start();

    void pause();

    boolean isPlaying();

    int getDuration();

    int getCurrentPosition();

    void seekTo(int msec);

    int getBufferPercentage();

    void toggleFullScreen();
}
