/*
 * Defines the video widget contract used by the Weex video code: a view to embed, setters for
 * source, playback and display, playback queries, and a listener interface for playback events.
 * Subclasses supply every abstract method. Only setPlayStatus is shared; it maps a status string
 * onto pause or play.
 */
package com.taobao.tbliveweexvideo;

import android.view.View;

public abstract class AbsVideoView {
    public abstract View getView();

    public abstract void setSrc(String src);

    public abstract void setAutoPlay(boolean autoPlay);

    public abstract void setPoster(String imageUrl);

    public abstract void setControls(boolean show);

    public abstract void setMuted(boolean muted);

    public abstract boolean getMuted();

    public abstract void setLoop(boolean loop);

    public abstract void setScale(String scaleMode);

    public abstract void setLandscape(boolean enabled);

    public abstract void setVolume(float volume);

    public abstract void setCurrentTime(long currentTime);

    public abstract long getCurrentTime();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void play();

    public abstract void destroy();

    public abstract void setOnVideoStatusListener(IOnVideoStatusListener listener);

    /**
     * Only the exact strings "pause" and "play" act; anything else, including null, is ignored.
     */
    public void setPlayStatus(String status) {
        if ("pause".equals(status)) {
            pause();
        } else if ("play".equals(status)) {
            play();
        }
    }

    public interface IOnVideoStatusListener {
        void onStart();

        void onPause();

        void onFirstFrameRendered();

        /**
         * In this package the position arrives in whole seconds, truncated from milliseconds by
         * integer division.
         */
        void onTimeUpdate(long currentPosition);

        void onStalled();

        void onBufferEnd();

        void onPrepared();

        void onComplete();

        void onError(long code);
    }
}
