/*
 * Plays video through a MediaPlayer obtained from MediaPlayerManager and renders it onto a
 * TextureView's SurfaceTexture. startVideo and playVideo record intent in startRequested and
 * resumeRequested. The surface callbacks then create or resume the player once a surface exists.
 * MediaPlayer callbacks update fields and forward events through the notify methods of
 * BaseVideoView. playState, pauseState, needsRecreate and seekPosition are shared by all these
 * paths as integer codes and flags. Below API 18 the Surface is released and rebuilt with each
 * texture; from API 18 the SurfaceTexture is kept and reattached. Below API 19, activity pause and
 * resume drive playback.
 */
package com.taobao.avplayer.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.TextureView.SurfaceTextureListener;
import android.view.View;

import com.taobao.avplayer.controller.MediaPlayerManager;
import com.taobao.avplayer.util.ApkDebugChecker;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.VideoMeasurer;

import java.util.ArrayList;

public class TextureVideoView extends BaseVideoView implements Application.ActivityLifecycleCallbacks, SurfaceTextureListener {
    private SurfaceHolder surfaceHolder;
    /**
     * Package-private so SurfaceHolderAdapter can log under the same tag.
     */
    String logTag = "DefaultVideoView";

    /**
     * Created on the first registration; until then it stays null, which is why both notify
     * methods check for null.
     */
    private ArrayList<SurfaceTextureListener> surfaceTextureListeners;
    TextureView textureView;
    private MediaPlayer mediaPlayer;

    /**
     * Holds the last argument passed to pauseVideo; when true, onPrepared skips
     * notifyVideoPrepared.
     */
    private boolean pauseOnPrepare;
    /**
     * Set only when a Surface is first built from a texture. From API 18 it is reattached to
     * textureView whenever a new texture arrives, and destroy releases it.
     */
    private SurfaceTexture surfaceTexture;


    /**
     * Last duration read from the player; returned unchanged whenever the state does not allow a
     * query, and 0 before the first read.
     */
    private int duration;

    public TextureVideoView(Context context) {
        super(context);
        surfaceHolder = new SurfaceHolderAdapter(this);
    }

    @Override
    protected void initTextureView() {
        // The same measurer goes into DWTextureView, so setVideoSize changing it and then calling
        // requestLayout resizes the texture view.
        measurer = new VideoMeasurer();
        textureView = new DWTextureView(context, measurer);
        textureView.setSurfaceTextureListener(this);
        // Paired with the unregister call in destroy; until destroy runs, the Application keeps a
        // reference to this view.
        ApkDebugChecker.sApplication.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public View getView() {
        return textureView;
    }

    protected void createMediaPlayer() {
        // Without a URI or context no player is obtained; after obtaining one, playState is reset
        // to 0.
        if (videoUri != null && context != null) {
            mediaPlayer = MediaPlayerManager.getInstance().getMediaPlayer(this);
            playState = 0;
        }
    }

    @Override
    public void setVideoPath(Uri uri) {
        // Only stores the URI; the player is created later in onSurfaceTextureAvailable once a
        // surface exists and start was requested.
        videoUri = uri;
    }

    @Override
    public void startVideo() {
        // Set before any check, so if no surface exists yet, onSurfaceTextureAvailable will create
        // the player later.
        startRequested = true;
        restorePauseState();
        if(ApkDebugChecker.isApkDebuggable()) {
            DWLogUtils.e(logTag, "startVideo >>> play state:" + playState);
        }

        // With an error state and a surface, a fresh player is obtained and any pending recreate
        // is dropped. Otherwise only code 5 leads to an immediate start.
        if (isInErrorState(playState) && surface != null) {
            createMediaPlayer();
            needsRecreate = false;
        } else {
            if (mediaPlayer != null && playState == 5) {
                mediaPlayer.start();
                notifyVideoStart();
            }
        }
    }

    @Override
    public void playVideo() {
        // When a recycle is pending, the manager rebuilds the player and nothing is started here;
        // onPrepared then decides from pauseState.
        if (needsRecreate) {
            initMediaPlayerAfterRecycle();
        } else {
            restorePauseState();
            try {
                if(ApkDebugChecker.isApkDebuggable()) {
                    DWLogUtils.e(logTag, "playVideo >>> play state:" + playState);
                }

                // Starts only if start was requested and the state is 2, 5 or 4. Exceptions thrown
                // by start are logged rather than passed on.
                if (mediaPlayer != null && startRequested &&
                        (playState == 2 || playState == 5 || playState == 4)) {
                        mediaPlayer.start();
                        notifyVideoPlay();
                }
            } catch (Exception e) {
                DWLogUtils.e(logTag, "playVideo >>> " + e.getMessage());
            }
        }
    }

    public void initMediaPlayerAfterRecycle() {
        playState = 0;
        mediaPlayer = MediaPlayerManager.getInstance().initMediaPlayerAfterRecycle(this);
    }

    public void restorePauseState() {
        resumeRequested = true;
        // Turns pauseState 2 into 1 and leaves others unchanged. After a recycle, onPrepared then
        // resumes with notifyVideoStart instead of staying paused.
        pauseState = pauseState == 2 ? 1 : pauseState;
    }

    @Override
    public void pauseVideo(boolean show) {
        // Tracing the cases: a true resumeRequested with show false becomes false, and with show
        // true stays true; a false value stays false. So pauseVideo(false) cancels a pending
        // resume, while pauseVideo(true), used by surface and activity loss, keeps it.
        resumeRequested = resumeRequested && !show? show : resumeRequested;
        pauseOnPrepare = show;
        if(ApkDebugChecker.isApkDebuggable()) {
            DWLogUtils.e(logTag, "pauseVideo >>> play state:" + playState);
        }
        // Outside code 1 the call only updates the flags above.
        if (mediaPlayer != null && playState == 1) {
            mediaPlayer.pause();
            notifyVideoPause(show);
        }
    }

    @Override
    public void seekTo(int position) {
        seekToWithoutNotify(position);
        // The seek always happens, but no notification is sent while in code 4.
        if (playState != 4) {
            //只通知外部
            notifyVideoSeekTo(position);
        }
    }

    @Override
    public void seekToWithoutNotify(int position) {
        // Seeks are dropped in codes 7 (set by destroy), 6 (set by close) and 3.
        if (mediaPlayer != null && playState != 7
                && playState != 3 && playState != 6) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void closeVideo() {
        close();
        notifyVideoClose();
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
        // The state codes are checked before mediaPlayer.isPlaying, so the player is not queried
        // in codes 0, 8, 7, 3 and 6.
        return mediaPlayer != null && playState != 0 && playState != 8 && playState != 7 &&
                playState != 3 && playState != 6 && mediaPlayer.isPlaying();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playState == 1) {
            notifyVideoComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if(ApkDebugChecker.isApkDebuggable()) {
            DWLogUtils.e(logTag, "onError >>> what: " + what + ", extra :" + extra);
        }

        // Failures in stop or reset are swallowed so the error is still reported. Returning true
        // marks the error as handled, so MediaPlayer does not go on to call the completion
        // listener.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
        } catch (Exception e) {
            // ignore error here
        }
        notifyVideoError(mp, what, extra);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        notifyVideoInfo(mp, what, extra);
        // Returning false leaves the info unhandled; it is only forwarded.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if(ApkDebugChecker.isApkDebuggable()) {
            DWLogUtils.e(logTag, "onPrepared >>> play state:" + playState);
        }

        // After a recycle, pauseState 2, 4 and 1 each return early, skipping the prepared notice,
        // the start and the seek below; any other value falls through to the normal path.
        boolean hasRecovered = MediaPlayerManager.getInstance().resumeMediaPlayerAfterRecycle(this);
        if (hasRecovered) {
            // 保持恢复前的状态
            if (pauseState == 2) {
                playState = 2;
                return;
            }
            // 保持恢复前的状态
            if (pauseState == 4) {
                playState = 4;
                return;
            }
            // 如果是从play 状态恢复， 可以直接回调出去
            if (pauseState == 1) {
                notifyVideoStart();
                return;
            }
        }

        // Suppressing the prepared notice does not stop the start below, which depends only on
        // startRequested.
        if (!pauseOnPrepare) {
            notifyVideoPrepared(mp);
        }

        if (startRequested && mediaPlayer != null) {
            mediaPlayer.start();
            notifyVideoStart();
        }

        // Restores the position saved in onSurfaceTextureDestroyed below API 18; 0 means no seek.
        if (seekPosition > 0 && mediaPlayer != null) {
            mediaPlayer.seekTo(seekPosition);
        }
    }

    public void registerSurfaceTextureListener(SurfaceTextureListener surfaceTextureListener) {
        // Null and duplicate listeners are ignored, so each listener is called once per event.
        if (surfaceTextureListener != null) {
            if (surfaceTextureListeners == null) {
                surfaceTextureListeners = new ArrayList<SurfaceTextureListener>();
            }
            if (!surfaceTextureListeners.contains(surfaceTextureListener)) {
                surfaceTextureListeners.add(surfaceTextureListener);
            }
        }
    }

    public void unregisterSurfaceTextureListener (SurfaceTextureListener surfaceTextureListener) {
        if (surfaceTextureListener != null && surfaceTextureListeners != null && surfaceTextureListeners.contains(surfaceTextureListener)) {
            surfaceTextureListeners.remove(surfaceTextureListener);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if(ApkDebugChecker.isApkDebuggable()) {
            DWLogUtils.d(logTag, "onSurfaceTextureAvailable");
        }

        surfaceWidth = width;
        surfaceHeight = height;

        // 需要恢复播放时，重新创建mediaplayer
        if (needsRecreate && pauseState == 1) {
            initMediaPlayerAfterRecycle();
        }

        // Below API 18 each new texture gets a new Surface. From API 18 the existing Surface is
        // kept, and the saved SurfaceTexture is put back into the view; this works because
        // onSurfaceTextureDestroyed returned false, so the texture was not released.
        surface = Build.VERSION.SDK_INT < 18 ? new Surface(texture) : surface;
        if (surfaceTexture != null && Build.VERSION.SDK_INT >= 18) {
            textureView.setSurfaceTexture(surfaceTexture);
        }
        // Runs on the first texture and after the Surface was released.
        if (surface == null) {
            surface = new Surface(texture);
            surfaceTexture = texture;
        }

        // Nothing happens unless start was requested, no recreate is pending and the state is not
        // 6. From code 0 a player is created and the state becomes 8; any other state reattaches
        // and may resume.
        if (startRequested && !needsRecreate && playState != 6) {
            if (playState == 0) {
                createMediaPlayer();
                playState = 8;
            } else {
                // Below API 18 the old Surface was released on destroy, so the new one is handed
                // to the player and the saved position is restored.
                if (mediaPlayer != null && Build.VERSION.SDK_INT < 18) {
                    mediaPlayer.setSurface(surface);
                    mediaPlayer.seekTo(seekPosition);
                }

                if (mediaPlayer != null && resumeRequested && playState != 4) {
                    playVideo();
                }

                // Listeners hear of a new texture only on this reattach path, not when the player
                // is first created.
                notifySurfaceTextureAvailable(texture, width, height);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    	if(ApkDebugChecker.isApkDebuggable()) {
    		DWLogUtils.d(logTag, "onSurfaceTextureSizeChanged >>> width:" + width+"，height:" + height);
    	}
    	surfaceWidth = width;
    	surfaceHeight = height;
        // A resize in code 1 calls start again on the player.
        boolean playerBound = (playState == 1);
        if (mediaPlayer != null && playerBound) {
            mediaPlayer.start();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
    	if(ApkDebugChecker.isApkDebuggable()) {
    		DWLogUtils.d(logTag, "onSurfaceTextureDestroyed");
    	}

        // In codes 5, 4, 2 and 1 a playing player is paused with show true, which keeps
        // resumeRequested for when the texture returns.
        if (playState == 5 || playState == 4 || playState == 2
                || playState == 1) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            	// 暂停播放
            	pauseVideo(true);
            }

            if (Build.VERSION.SDK_INT < 18) {
                // 记录下当前的位置
                seekPosition = playState == 4 ? 0 : mediaPlayer.getCurrentPosition();
                surface.release();
                surface = null;
                mediaPlayer.setSurface(surface);
            }
        }
        // Tells TextureView whether to release the SurfaceTexture. Below API 18 it is released;
        // from API 18 this class keeps it for reattaching and releases it in destroy.
        return Build.VERSION.SDK_INT < 18;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        notifySurfaceTextureUpdated(surface);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    	if(ApkDebugChecker.isApkDebuggable()) {
    		DWLogUtils.d(logTag, "onVideoSizeChanged >>> width:" + width + ", height:" + height);
    	}

        // Sizes are read from the player rather than from the arguments. A zero width or height
        // means the size is not known yet, so the layout is left alone.
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();

        // 宽高有效时才调整尺寸
        if (videoWidth != 0 && videoHeight != 0) {
            setSurfaceFixedSize(videoWidth, videoHeight);
            textureView.requestLayout();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    	if(ApkDebugChecker.isApkDebuggable()) {
    		DWLogUtils.d(logTag, "onBufferingUpdate >>> percent:" + percent);
    	}

        bufferPercent = percent;
    }

    public void setVideoSize(int width, int height) {
        // Non-positive sizes are ignored, so the measurer never holds a zero or negative size.
        if (width > 0 && height > 0) {
                measurer.setVideoSize(width, height);
                textureView.requestLayout();
        }
    }

    @Override
    public int getDuration() {
        // The player is queried only in codes 5, 1, 4 and 2.
        if ((playState == 5 || playState == 1
                || playState == 4 || playState == 2) && mediaPlayer != null) {
            duration = mediaPlayer.getDuration();
            if(ApkDebugChecker.isApkDebuggable()) {
                DWLogUtils.d(logTag, "getDuration >>> mMediaPlayer.getDuration()"+ mediaPlayer.getDuration() + ", mDuration: " + duration + ", mPlayState:" + playState);
            }
        }
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        // In codes 7, 6 and 3 the last cached position is returned. Otherwise the player's
        // position is used, or the cached one if there is no player.
        if (playState == 7 ||
                playState == 6 || playState == 3) {
            currentPosition = this.currentPosition;
        } else {
            currentPosition = mediaPlayer == null ? currentPosition : mediaPlayer.getCurrentPosition();
        }
        return currentPosition;
    }

    private void setSurfaceFixedSize(int width, int height) {
		surfaceHolder.setFixedSize(width, height);
    }

    @Override
    public void setVolume(float left) {
        volume = left;
        // The volume is always stored, but it reaches the player only outside codes 7 and 3.
        if (mediaPlayer != null && playState != 7 && playState != 3) {
            mediaPlayer.setVolume(left, left);
        }
    }

    @Override
    public void destroy() {
        // 先删除缓存
        MediaPlayerManager.getInstance().removePlayerFromCache(this);
        ApkDebugChecker.sApplication.unregisterActivityLifecycleCallbacks(this);
        // Setting code 7 first makes seeks, volume changes and isPlaying ignore the player from
        // here on. Release failures are logged, not thrown.
        playState = 7;
        try {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            // The texture is released here only from API 18, because below that TextureView
            // released it when onSurfaceTextureDestroyed returned true.
            if (surfaceTexture != null && Build.VERSION.SDK_INT >= 18) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
        } catch (Exception e) {
            DWLogUtils.e(DWLogUtils.getStackTrace(e));
        }
    }

    @Override
    public void close() {
        // 先删除缓存
        MediaPlayerManager.getInstance().removePlayerFromCache(this);
        // Only the state changes; the Surface and the player reference stay. Code 6 blocks the
        // start path in onSurfaceTextureAvailable and seeks.
        playState = 6;
    }

    protected void notifySurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (surfaceTextureListeners != null) {
            for (SurfaceTextureListener surfaceTextureListener : surfaceTextureListeners) {
                surfaceTextureListener.onSurfaceTextureAvailable(surface, width, height);
            }
        }
    }

    protected void notifySurfaceTextureUpdated(SurfaceTexture surface) {
        if (surfaceTextureListeners != null) {
            for (SurfaceTextureListener surfaceTextureListener : surfaceTextureListeners) {
                surfaceTextureListener.onSurfaceTextureUpdated(surface);
            }
        }
    }

    @Override
    public boolean isAvailable() {
        return textureView.isAvailable();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
    	// note 4.4 以下的版本需要手动处理 Activity 生命周期
    	// 只处理自己的onResume：
    	if(context == activity && Build.VERSION.SDK_INT < 19 && surface != null) {
    		// 恢复视频
    		if(needsRecreate) {
    			initMediaPlayerAfterRecycle();
    		} else {
		        // Resumes only if a resume is still wanted and the state is neither 4 nor 5.
		        if (mediaPlayer != null && resumeRequested && playState != 4 && playState != 5) {
		            playVideo();
		        }
    		}
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    	// note 4.4 以下的版本需要手动处理 Activity 生命周期
    	// 只处理自己的onPause：
    	if(context == activity && Build.VERSION.SDK_INT < 19) {
            // Pauses with show true, so resumeRequested survives and onActivityResumed can resume
            // playback.
            pauseVideo(Boolean.TRUE);
    	}
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
