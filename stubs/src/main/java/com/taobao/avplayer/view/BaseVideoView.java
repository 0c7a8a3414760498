// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the player view. There is no decoder: it keeps the play state (0 idle, 1 playing, 2 paused, 4 complete, 5 closed)
// and tells its lifecycle listeners of each change; position, duration and sizes stay 0.
package com.taobao.avplayer.view;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;

import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;

import java.util.ArrayList;
import java.util.List;

public class BaseVideoView {
    protected final Context context;
    protected final TextureView view;
    private final List<IDWVideoPlayerLifecycleListener> listeners = new ArrayList<IDWVideoPlayerLifecycleListener>();
    protected Uri videoPath;
    public int playState;
    public int lastPosition;
    private int position;

    public BaseVideoView(Context context) {
        this.context = context;
        this.view = new TextureView(context);
    }

    public View getView() {
        return view;
    }

    public void registerIVideoPlayerLifeListener(IDWVideoPlayerLifecycleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setVideoPath(Uri path) {
        this.videoPath = path;
    }

    public boolean isAvailable() {
        return videoPath != null && playState != 5;
    }

    /** Closed; a new start opens it again. */
    public boolean isClosedforReuse() {
        return playState == 5;
    }

    public boolean isPlaying() {
        return playState == 1;
    }

    public int getPlayState() {
        return playState;
    }

    public void startVideo() {
        if (videoPath == null) {
            return;
        }
        playState = 1;
        for (IDWVideoPlayerLifecycleListener l : new ArrayList<IDWVideoPlayerLifecycleListener>(listeners)) {
            l.onVideoStart();
        }
    }

    public void playVideo() {
        if (playState == 2 || playState == 4) {
            playState = 1;
            for (IDWVideoPlayerLifecycleListener l : new ArrayList<IDWVideoPlayerLifecycleListener>(listeners)) {
                l.onVideoPlay();
            }
        } else if (playState != 1) {
            startVideo();
        }
    }

    public void pauseVideo(boolean fromUser) {
        if (playState == 1) {
            playState = 2;
            lastPosition = position;
            for (IDWVideoPlayerLifecycleListener l : new ArrayList<IDWVideoPlayerLifecycleListener>(listeners)) {
                l.onVideoPause(fromUser);
            }
        }
    }

    public void closeVideo() {
        playState = 5;
        for (IDWVideoPlayerLifecycleListener l : new ArrayList<IDWVideoPlayerLifecycleListener>(listeners)) {
            l.onVideoClose();
        }
    }

    public void seekTo(int time) {
        seekToWithoutNotify(time);
        for (IDWVideoPlayerLifecycleListener l : new ArrayList<IDWVideoPlayerLifecycleListener>(listeners)) {
            l.onVideoSeekTo(time);
        }
    }

    public void seekToWithoutNotify(int time) {
        position = Math.max(0, time);
    }

    public void notifyVideoTimeChanged(int time) {
        for (IDWVideoPlayerLifecycleListener l : new ArrayList<IDWVideoPlayerLifecycleListener>(listeners)) {
            l.onVideoTimeChanged(time);
        }
    }

    public void playOnFullScreen() {
        for (IDWVideoPlayerLifecycleListener l : new ArrayList<IDWVideoPlayerLifecycleListener>(listeners)) {
            l.onVideoFullScreen();
        }
    }

    public void playOnNormalScreen() {
        for (IDWVideoPlayerLifecycleListener l : new ArrayList<IDWVideoPlayerLifecycleListener>(listeners)) {
            l.onVideoNormalScreen();
        }
    }

    public void setVolume(float volume) {
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return 0;
    }

    public int getVideoBufferPercent() {
        return 0;
    }

    public int getSurfaceWidth() {
        return view.getWidth();
    }

    public int getSurfaceHeight() {
        return view.getHeight();
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void destroy() {
        listeners.clear();
        playState = 5;
    }
}
