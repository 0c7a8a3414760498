// Stand-in for the ijk media player (tv.danmaku.ijk, not served; its native decoder is never loaded). It keeps the
// player's states: prepareAsync reports prepared on the main thread, start/pause/stop change isPlaying; no frame is
// decoded, so the video size stays 0 and nothing is drawn.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public class IjkMediaPlayer extends MonitorMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private long position;

    public void setOnPreparedListener(OnPreparedListener l) { onPreparedListener = l; }
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onVideoSizeChangedListener = l; }
    public void setOnCompletionListener(OnCompletionListener l) { onCompletionListener = l; }
    public void setOnErrorListener(OnErrorListener l) { onErrorListener = l; }
    public void setOnInfoListener(OnInfoListener l) { onInfoListener = l; }
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { onBufferingUpdateListener = l; }

    public void setDataSource(String path) throws java.io.IOException {
        dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setAudioStreamType(int type) {
    }

    public void setScreenOnWhilePlaying(boolean on) {
    }

    public void setFirstRendOpt(long value) {
    }

    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                if (dataSource == null || dataSource.length() == 0) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(IjkMediaPlayer.this, 1, 0);
                    }
                    return;
                }
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    public void start() {
        if (prepared) {
            playing = true;
        }
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        prepared = false;
    }

    public void reset() {
        stop();
        dataSource = null;
        position = 0;
    }

    public void release() {
        reset();
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        position = msec;
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return position;
    }

    public String getServerIP() {
        return null;
    }

    @Override public int getVideoWidth() { return 0; }
    @Override public int getVideoHeight() { return 0; }
    @Override public int getVideoSarNum() { return 0; }
    @Override public int getVideoSarDen() { return 0; }

    @Override
    public MediaInfo getMediaInfo() {
        MediaInfo info = new MediaInfo();
        info.mMediaPlayerName = "ijkplayer";
        return info;
    }

    public float getVideoDecodeFramesPerSecond() { return 0; }
    public float getVideoOutputFramesPerSecond() { return 0; }
    public long getAVCodecDecodeTime() { return 0; }
    public long getVideoCachedPackets() { return 0; }
    public long getVideoCachedDuration() { return 0; }
    public long getAudioCachedPackets() { return 0; }
    public long getAudioCachedDuration() { return 0; }
    public long getVideoCachedFrames() { return 0; }
    public long getAudioCachedFrames() { return 0; }
    public float getAVDiff() { return 0; }

    /** A property of the native player: none runs, so each answers its default. */
    public long _getPropertyLong(int property, long defaultValue) {
        return defaultValue;
    }
}
