/*
 * Implements the video widget contract on top of a TaoLiveVideoView. The constructor builds a
 * config from the live flag and feed id, then registers forwarder objects that route player and
 * view events to the single statusListener. Events that arrive before a listener is set are
 * dropped. For live streams, controls, looping and seeking are ignored and current time reads 0.
 * Auto play is deferred to the first surface creation through autoPlay and autoPlayPending.
 */
package com.taobao.tbliveweexvideo;

import android.content.Context;
import android.view.View;

import com.taobao.taobaoavsdk.widget.extra.PlayerController;
import com.taobao.taobaoavsdk.widget.media.IRenderView;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.taobaoavsdk.widget.media.VideoConfig;

public class WeexVideoView extends AbsVideoView {
    private final Context context;
    /**
     * Package-private so the forwarders and the surface listener can reach the view and the status
     * listener directly.
     */
    TaoLiveVideoView videoView;
    IOnVideoStatusListener statusListener;
    private boolean isLive;
    private PlayerController playerController;
    boolean autoPlay;
    /**
     * Starts true and is cleared once auto play has actually started, so auto start happens at
     * most once per instance.
     */
    boolean autoPlayPending = true;
    private boolean muted = false;
    private VideoConfig config;

    public WeexVideoView(Context context, boolean isLive, String feedId) {
        this.context = context;
        this.isLive = isLive;
        config = new VideoConfig("AliWeexVideo");
        config.mFeedId = feedId;
        config.mRenderType = 2;
        config.mScenarioType = this.isLive ? 0 : 2;
        videoView = new TaoLiveVideoView(context);
        videoView.initConfig(config);
        videoView.setSurfaceListener(new AutoStartSurfaceListener(this));
        videoView.registerOnCompletionListener(new CompletionForwarder(this));
        videoView.registerOnErrorListener(new ErrorForwarder(this));
        videoView.registerOnStartListener(new StartForwarder(this));
        videoView.registerOnPauseListener(new PauseForwarder(this));
        videoView.registerOnInfoListener(new InfoForwarder(this));
        videoView.registerOnPreparedListener(new PreparedForwarder(this));

    }

    @Override
    public View getView() {
        return videoView;
    }

    @Override
    public void setSrc(String src) {
        videoView.setVideoPath(src);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setPoster(String imageUrl) {

    }

    @Override
    public void setControls(boolean show) {
        if (!isLive) {
            if (show) {
                // The controller is created on the first show and reused afterwards; a hide before
                // any show does nothing.
                if (playerController == null) {
                    playerController = new PlayerController(context, videoView);
                    playerController.setDefaultControllerHolder();
                    playerController.setPlayProgressListener(new PlayProgressForwarder(this));
                    playerController.setToggleScreenListener(new ToggleScreenForwarder(this));
                }
                playerController.showController();
                playerController.refreshController();
            } else {
                if (playerController != null) {
                    playerController.hideController();
                }
            }
        }
    }

    @Override
    public void setMuted(boolean muted) {
        // The flag is cached so getMuted returns the last value set, not a value read back from
        // the player.
        this.muted = muted;
        videoView.setMuted(muted);
    }

    @Override
    public boolean getMuted() {
        return muted;
    }

    @Override
    public void setLoop(boolean loop) {
        if (!isLive)
            videoView.setLooping(loop);
    }

    @Override
    public void setScale(String scaleMode) {
        IRenderView renderView = videoView.getRenderView();
        if (renderView != null) {
            // Only "contain" (0) and "cover" (1) are recognized. Other modes, or a missing render
            // view, leave the aspect ratio unchanged.
            if ("contain".equals(scaleMode)) {
                renderView.setAspectRatio(0);
            } else if ("cover".equals(scaleMode)) {
                renderView.setAspectRatio(1);
            }
        }
    }

    @Override
    public void setLandscape(boolean enabled) {

    }

    @Override
    public void setVolume(float volume) {
        videoView.setVolume(volume, volume);
    }

    @Override
    public void setCurrentTime(long currentTime) {
        if (!isLive) {
            // The long value is narrowed to int before the seek.
            videoView.seekTo((int) currentTime);
        }

    }

    @Override
    public long getCurrentTime() {
        // Integer division truncates, so a position of 12900 reads as 12.
        return isLive ? 0 : videoView.getCurrentPosition() / 1000;
    }

    @Override
    public int getVideoWidth() {
        return videoView.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return videoView.getVideoHeight();
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public void play() {
        videoView.start();
    }

    @Override
    public void destroy() {
        // Only the wrapped view is released; the controller and the stored listener are left as
        // they are.
        videoView.release();
    }

    @Override
    public void setOnVideoStatusListener(IOnVideoStatusListener listener) {
        // Each forwarder reads this field when its event fires, so replacing the listener
        // redirects every forwarder at once.
        this.statusListener = listener;
    }
}
