/*
 * Plays video with Android's MediaPlayer, drawing into a Surface built from this TextureView's
 * SurfaceTexture. The player is only created once the texture is available and a path and context
 * are set. onSurfaceTextureAvailable builds the Surface, and initMediaPlayer registers this view
 * for every player callback, gives the player the VideoSurfaceHolder and prepares it
 * asynchronously. onPrepared then starts playback and seeks back to mLastPosition, which
 * onSurfaceTextureDestroyed saves just before destroy. The shared mPlayState gates the controls:
 * destroy sets it to 7, after which seek, pause, volume, isPlaying and position queries leave the
 * player alone.
 */
package com.taobao.avplayer.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.avplayer.util.MeasureHelper;
import com.taobao.verify.Verifier;

/**
 * 支持系统原生MediaPlayer-Api
 */
public class DefaultVideoView extends BaseVideoView
    implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {
    public MediaPlayer mMediaPlayer;//系统原生播放器对象
    /**
     * Adapter passed to setDisplay that reads mSurface and the video size back from this view;
     * every constructor builds it before any player can exist.
     */
    private final SurfaceHolder mSurfaceHolder;
    public String mTag = "DefaultVideoView";//为日志统一Tag
    /**
     * Kept so the level survives a rebuild: initMediaPlayer applies it to each new player, and
     * setVolume stores it even when no player exists.
     */
    private float mVolume = 1.0f;
    /**
     * Cached duration; getDuration refreshes it only in states 5 or 1, and it stays 0 until the
     * first such read.
     */
    public int mDuration;

    public DefaultVideoView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mSurfaceHolder = new VideoSurfaceHolder(this);
    }

    public DefaultVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceHolder = new VideoSurfaceHolder(this);
    }

    public DefaultVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSurfaceHolder = new VideoSurfaceHolder(this);
    }

    @Override
    protected void init() {
        // onMeasure and setVideoSize depend on this helper.
        mMeasureHelper = new MeasureHelper();
        // Becoming its own texture listener is what later triggers player creation.
        this.setSurfaceTextureListener(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }


    /**
     * Builds a fresh player on every call. It returns silently when no path or context is set, so
     * setVideoPath must come before the texture becomes available for playback to start on its
     * own. Any exception, such as a bad data source, is printed and not rethrown.
     */
    protected void initMediaPlayer() {

        if (mVideoPath == null || mContext == null) {
            return;
        }

        try {
            // The old instance is released before being replaced, and the state goes back to 0.
            if (mMediaPlayer != null) {

                mMediaPlayer.release();
                mMediaPlayer = null;
                mPlayState = 0;
            }

            mMediaPlayer = new MediaPlayer();

            mMediaPlayer.reset();

            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnInfoListener(this);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mMediaPlayer.setVolume(mVolume, mVolume);

            // Uses the application context rather than mContext.
            mMediaPlayer.setDataSource(DWSystemUtils.sApplication, mVideoPath);

            mMediaPlayer.setDisplay(mSurfaceHolder);

            mMediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once; playback only begins in onPrepared.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setVideoPath(Uri videoPath) {
        this.mVideoPath = videoPath;
    }

    /**
     * In state 3 it rebuilds the player instead of resuming, and the real start then comes from
     * onPrepared. In both cases the start is announced at once. Without a player nothing happens.
     */
    @Override
    public void startVideo() {
        if(DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.e("DefaultVideoView", "startVideo >>> play state:" + mPlayState);
        }
        if (mMediaPlayer != null) {
            if (mPlayState == 3) {
                //重新初始化播放器
                initMediaPlayer();
            } else {
                mMediaPlayer.start();
            }
            notifyVideoStart();
        }
    }

    /**
     * Resumes only from states 2, 4 or 5; any other state is ignored without notification.
     * Exceptions from start are logged, not thrown.
     */
    @Override
    public void playVideo() {
        try {
            if(DWSystemUtils.isApkDebuggable()) {
                DWLogUtils.e("DefaultVideoView", "playVideo >>> play state:" + mPlayState);
            }
            if (mMediaPlayer != null) {
                if (mPlayState == 2 || mPlayState == 5
                        || mPlayState == 4) {
                    mMediaPlayer.start();
                    notifyVideoPlay();
                }
            }
        } catch (Exception e) {
            DWLogUtils.e("DefaultVideoView","playVideo >>> "+e.getMessage());
        }
    }

    @Override
    public void pauseVideo(boolean isNotifyOut) {
        if(DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.e("DefaultVideoView", "pauseVideo >>> play state:" + mPlayState);
        }
        if (mMediaPlayer != null && mPlayState != 7) {
            mMediaPlayer.pause();
            notifyVideoPause(isNotifyOut);
        }
    }

    /**
     * Skipped in states 7 and 3, the same states in which getCurrentPosition avoids the player.
     */
    @Override
    public void seekTo(int time) {
        if (mMediaPlayer != null && mPlayState != 7
                && mPlayState != 3) {
            mMediaPlayer.seekTo(time);
            notifyVideoSeekTo(time);
        }
    }

    /**
     * 跳转到指定位置，但不回调通知。
     */
    @Override
    public void seekToWithoutNotify(int time) {
        if (mMediaPlayer != null && mPlayState != 7
                && mPlayState != 3) {
            mMediaPlayer.seekTo(time);
        }
    }

    @Override
    public void closeVideo() {
        //没有处理 小屏，全屏状态下的判断
        notifyVideoClose();
        destroy();
    }


    @Override
    public void playOnFullScreen() {
        notifyVideoFullScreen();
    }

    @Override
    public void playOnNormalScreen() {
        notifyVideoNormalScreen();
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mPlayState != 7 ? mMediaPlayer.isPlaying() : false;
    }

    /**
     * The rewind to 0 and the completion report happen only in state 1; in any other state the end
     * of the stream passes silently.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mPlayState == 1) {
            if (mMediaPlayer != null)
                mMediaPlayer.seekTo(0);
            notifyVideoComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if(DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.e("DefaultVideoView", "onError >>> what: " + what + ", extra :" + extra);
        }
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
            }
        } catch (Exception e) {
        }
        notifyVideoError(mp, what, extra);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        notifyVideoInfo(mp, what, extra);
        // False leaves the info unhandled as far as MediaPlayer is concerned.
        return false;
    }

    /**
     * Listeners see the prepared player before it starts. A saved position above 0 is restored
     * through seekTo, which also reports the seek. For example, a texture destroyed at 42000 ms
     * resumes at 42000 once the new player is prepared.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if(DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.e("DefaultVideoView", "onPrepared >>> play state:" + mPlayState);
        }
        notifyVideoPrepared(mp);
        startVideo();
        if (mLastPosition > 0 && mMediaPlayer != null && mPlayState != 7) {
            seekTo(mLastPosition);
        }
    }

    /**
     * Runs whenever a new texture becomes available, including after a destroy, so it is also the
     * path by which playback restarts.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if(DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.d("DefaultVideoView", "onSurfaceTextureAvailable");
        }
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        mSurface = new Surface(surface);
        initMediaPlayer();
        notifySurfaceTextureAvailable(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if(DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.d("DefaultVideoView", "onSurfaceTextureSizeChanged >>> width:" + width + "，height:" + height);
        }
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        // Playback restarts on a resize only in state 1.
        boolean isValidState = (mPlayState == 1);
        if (mMediaPlayer != null && isValidState) {
            mMediaPlayer.start();
        }
    }

    /**
     * The position must be read before destroy, because afterwards state 7 makes
     * getCurrentPosition return the cached value. Returning true lets TextureView release the
     * texture.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if(DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.d("DefaultVideoView", "onSurfaceTextureDestroyed");
        }
        mLastPosition = getCurrentPosition();//记录当前位置，重新准备后从此处继续播放
        destroy();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        notifySurfaceTextureUpdated(surface);
    }


    /**
     * The dimensions are read from the player, not taken from the arguments. A zero width or
     * height means the size is not known yet and is skipped. For 1280x720, the holder compares it
     * with the view's size and, if they differ, passes it to setVideoSize.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if(DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.d("DefaultVideoView", "onVideoSizeChanged >>> width:" + width + ", height:" + height);
        }
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            setFixedSize(mVideoWidth, mVideoHeight);
            requestLayout();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if(DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.d("DefaultVideoView", "onBufferingUpdate >>> percent:" + percent);
        }
        // Stored as the percentage MediaPlayer reports, 0 to 100.
        mVideoBufferPercent = percent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size comes entirely from MeasureHelper, which holds the video size set
        // through setVideoSize.
        if (mMeasureHelper != null) {
            mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);

            setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());

        }
        if(DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.d(mTag, "onMeasure >>> mMeasureHelper.getMeasuredWidth() : " + mMeasureHelper.getMeasuredWidth() + ", mMeasureHelper.getMeasuredHeight(): " + mMeasureHelper.getMeasuredHeight());
        }
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        // Sizes that are not positive are ignored, so measuring keeps the previous video size.
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public int getDuration() {
        if ((mPlayState == 5 || mPlayState == 1) && mMediaPlayer != null) {
            mDuration = mMediaPlayer.getDuration();
            if(DWSystemUtils.isApkDebuggable()) {
                DWLogUtils.d("DefaultVideoView", "getDuration >>> mMediaPlayer.getDuration()" + mMediaPlayer.getDuration() + ", mDuration: " + mDuration + ", mPlayState:" + mPlayState);
            }
        }
        return mDuration;
    }

    @Override
    public int getCurrentPosition() {
        // In states 7 and 3 the player is not queried, and the last cached position is returned.
        if (mPlayState == 7 || mPlayState == 3) {
            //这些状态下不访问播放器，返回上次的位置
        } else {
            this.mCurrentPosition = mMediaPlayer == null ? mCurrentPosition : mMediaPlayer.getCurrentPosition();
        }
        return this.mCurrentPosition;
    }

    /**
     * 此方法一般用来强制动态调用，设置给surfaceTexture的size
     */
    private void setFixedSize(int width, int height) {

        // Forwards to the holder, which relays the view's video size to setVideoSize when the
        // view's own size differs.
        mSurfaceHolder.setFixedSize(width, height);
    }


    @Override
    public void setVolume(float volume) {
        this.mVolume = volume;
        if (mMediaPlayer != null && mPlayState != 7) {
            mMediaPlayer.setVolume(mVolume, mVolume);
        }
    }

    /**
     * Sets state 7 first so that the gated methods stop touching the player. All listeners are
     * detached, so no further callback reaches this view during teardown. stop has its own guard
     * because it throws when the player was never prepared, and reset and release must still run.
     * The Surface is released as well; onSurfaceTextureAvailable makes a new one.
     */
    @Override
    public void destroy() {

        try {
            mPlayState = 7;

            if (mMediaPlayer != null) {
                mMediaPlayer.setOnPreparedListener(null);
                mMediaPlayer.setOnVideoSizeChangedListener(null);
                mMediaPlayer.setOnCompletionListener(null);
                mMediaPlayer.setOnErrorListener(null);
                mMediaPlayer.setOnBufferingUpdateListener(null);
                mMediaPlayer.setOnInfoListener(null);
                try {
                    mMediaPlayer.stop();
                } catch (Exception e) {
                }
                mMediaPlayer.reset();
                mMediaPlayer.release();
            }


            if (mSurface != null) {
                mSurface.release();
            }

        } catch (Exception e) {
        }
    }
}
