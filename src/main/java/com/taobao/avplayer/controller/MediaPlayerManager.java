/*
 * Process-wide singleton that hands out MediaPlayer instances from a PlayerCache keyed by
 * BaseVideoView, and takes them through close and reuse. getMediaPlayer resets a cached player and
 * wires it to the view for async preparation. closeVideo saves the view's position and play state,
 * clears the listeners and releases the player. initMediaPlayerAfterRecycle and then
 * resumeMediaPlayerAfterRecycle fetch a player again and restore the saved state. The saved state
 * lives on the view through getStatebfRelease, where -1 means nothing is saved.
 */
package com.taobao.avplayer.controller;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.taobao.avplayer.dataobject.PlayerCache;
import com.taobao.avplayer.util.ApkDebugChecker;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.view.BaseVideoView;

public class MediaPlayerManager {

    /**
     * Double-checked locking needs volatile so other threads see a fully built instance.
     */
    private static volatile MediaPlayerManager instance = null;

    /**
     * Created once inside getInstance, after the constructor has set cacheSize.
     */
    private static PlayerCache playerCache;

    /**
     * 缓存大小
     */
    private static int cacheSize;

    private MediaPlayerManager() {
        // Capacity is 2 below API 19 (KitKat) and 4 from API 19 up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            cacheSize = 2;
        } else {
            cacheSize = 4;
        }
    }

    /**
     * @return 单例
     */
    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerManager.class) {
                if (instance == null) {
                    instance = new MediaPlayerManager();
                    // Must follow the constructor call, since the constructor is what sets
                    // cacheSize.
                    playerCache = new PlayerCache(cacheSize);
                }
            }
        }
        return instance;
    }

    /**
     * 从播放器缓存池删除 mediaPlayer
     * @param videoView 从缓存池删除id的视频
     */
    public MediaPlayer removePlayerFromCache(BaseVideoView videoView) {
        // Returns whatever the cache held for the view, cast to MediaPlayer; the player is not
        // released here.
        MediaPlayer mediaPlayer = (MediaPlayer) playerCache.remove(videoView);
        return mediaPlayer;
    }

    /**
     * 获取缓存池中的播放器并重新设置数据源
     */
    public MediaPlayer getMediaPlayer(BaseVideoView videoView) {
        if (videoView == null) {
            return null;
        }

        MediaPlayer mediaPlayer = null;
        // Null from the cache is returned as is, and no player is created here.
        mediaPlayer = (MediaPlayer) playerCache.get(videoView);
        if (mediaPlayer == null) {
            return null;
        }

        try {
            // reset returns the player to its idle state, which setDataSource requires; a failure
            // is only logged and setup continues.
            mediaPlayer.reset();
        } catch (Exception e) {
            DWLogUtils.e(DWLogUtils.getStackTrace(e));
        }

        try {
            // Listeners are set before prepareAsync so the view receives onPrepared. An exception
            // in any step is logged, the remaining steps are skipped, and the same player is still
            // returned.
            mediaPlayer.setOnPreparedListener(videoView);
            mediaPlayer.setOnVideoSizeChangedListener(videoView);
            mediaPlayer.setOnCompletionListener(videoView);
            mediaPlayer.setOnErrorListener(videoView);
            mediaPlayer.setOnBufferingUpdateListener(videoView);
            mediaPlayer.setOnInfoListener(videoView);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setVolume(videoView.getVolume(), videoView.getVolume());
            mediaPlayer.setDataSource(ApkDebugChecker.sApplication, videoView.getVideoPath());
            mediaPlayer.setSurface(videoView.getSurface());
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            DWLogUtils.e(DWLogUtils.getStackTrace(e));
        }

        return mediaPlayer;
    }

    /**
     * 关闭视频播放，释放播放器资源【假如进行视频的回收就置播放状态为状态回收】
     * @param canRecycle 能否回收
     */
    public void closeVideo(boolean canRecycle, BaseVideoView videoView, MediaPlayer mediaPlayer) {
        // A view already closed for reuse is left alone, so repeated closes do nothing.
        if (videoView.isClosedforReuse()) {
            return ;
        }

        if (canRecycle) {//假如可以回收
            // With recycling, play state 7 or 6 returns before anything is saved or released.
            if (videoView.getPlayState() == 7 || videoView.getPlayState() == 6) {
                return;
            }
            videoView.setClosedforReuse(true);
            videoView.setLastPosition(videoView.getCurrentPosition());
            int playbackState = videoView.getPlayState();
            // A state saved earlier and not yet consumed (not -1) is kept. The method returns here
            // after marking the view closed and saving its position, without releasing the player.
            if (videoView.getStatebfRelease() != -1) {
                return;
            }
            // Example: state 2 with isLastPausedState true is saved as 1; any other state is saved
            // unchanged.
            if (videoView.isLastPausedState() && playbackState == 2) {
                playbackState = 1;//假如暂停了且仍在播放，就置回播放状态
            }
            videoView.setStatebfRelease(playbackState);//记录了播放器当前状态给以后好恢复
        }

        try {
            if (mediaPlayer != null) {
                // Listeners are cleared before reset and release so teardown raises no callbacks
                // on the view; without recycling the method comes straight here.
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnVideoSizeChangedListener(null);
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.setOnErrorListener(null);
                mediaPlayer.setOnBufferingUpdateListener(null);
                mediaPlayer.setOnInfoListener(null);
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            // Set only if reset and release did not throw.
            videoView.setPlayoState(6);
        } catch (Exception e) {
            DWLogUtils.e(DWLogUtils.getStackTrace(e));
        }
    }

    /**
     * 回收后重新获取播放器
     */
    public MediaPlayer initMediaPlayerAfterRecycle(BaseVideoView videoView) {
        MediaPlayer mediaPlayer = null;
        // If the saved state counts as an error, no player is fetched, null is returned and the
        // view stays marked closed for reuse. Otherwise the flag is cleared even when the cache
        // returns null.
        if (!videoView.isInErrorState(videoView.getStatebfRelease())){//出错状态下不重新获取
            mediaPlayer = getMediaPlayer(videoView);
            videoView.setClosedforReuse(false);
        }

        return mediaPlayer;
    }

    /**
     * 假如有了新的播放器就要恢复播放（假如关闭前是播放状态的就重新播起来）
     * @return 有无恢复状态
     */
    public boolean resumeMediaPlayerAfterRecycle(BaseVideoView videoView) {
        int beforeRecycle = videoView.getStatebfRelease();
        // Expects the cache to hold a player for the view. A saved 2 seeks to the saved position,
        // 4 seeks to 0, and 1 seeks and then starts; each of these resets the saved state to -1.
        // Any other value, including -1, returns false and keeps the saved state.
        if (beforeRecycle == 2) {

            ((MediaPlayer)playerCache.get(videoView)).seekTo(videoView.getLastPosition());
            videoView.setStatebfRelease(-1);
            return true;
        } else if (beforeRecycle == 4) {

            ((MediaPlayer)playerCache.get(videoView)).seekTo(0);
            videoView.setStatebfRelease(-1);
            return true;
        } else if (beforeRecycle == 1) {

            ((MediaPlayer)playerCache.get(videoView)).seekTo(videoView.getLastPosition());
            ((MediaPlayer)playerCache.get(videoView)).start();
            videoView.setStatebfRelease(-1);
            return true;
        }
        return false;
    }
}
