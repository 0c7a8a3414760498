/*
 * Full-screen player for one video path read from the playPath intent extra. onCreate builds the
 * layout, wires completion, error, info and prepared listeners to the video view, sets the volume
 * and aspect, loads the path and then attaches a PlayerController. onPause records whether
 * playback was running before it pauses, onResume restarts playback only in that case, and
 * onDestroy releases the player. Each lifecycle hook checks mVideoView for null, because onCreate
 * can finish early without creating it.
 */
package com.tmall.wireless.module.search.xbiz.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.taobaoavsdk.widget.extra.PlayerController;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.TMSearchBaseActivity;
import com.tmall.wireless.tmplayer.TMVideoView;
import com.tmall.wireless.tmplayer.TmLiveVideoViewConfig;

import tv.danmaku.ijk.media.aliplayer.IMediaPlayer;

public class TMSearchVideoActivity extends TMSearchBaseActivity {

    TMVideoView mVideoView;

    View videoLayout;

    TextView msgTxt;

    PlayerController mController;

    String videoPath = null;

    public static final String PLAY_PATH = "playPath";

    public final static String TAG = TMSearchVideoActivity.class.getName();

    private boolean mIsPlayingBeforeActivityPause;

    private boolean mIsLive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            videoPath = intent.getStringExtra(PLAY_PATH);
        }

        // A missing or empty path finishes the activity before any layout is set, so mVideoView
        // stays null; the return keeps the init methods from running.
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }

        setContentView(R.layout.tm_search_video_layout);
        initVideoView();
        // The controller wraps mVideoView, so it must be created after initVideoView.
        initPlayController();

    }

    private void initVideoView() {
        msgTxt = (TextView) findViewById(R.id.msg);
        findViewById(R.id.tm_search_close_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVideoView = (TMVideoView) findViewById(R.id.videoView);
        // 视频流数据接收完毕，播放完成事件
        mVideoView.registerOnCompletionListener(new VideoCompletionListener(this));
        // 视频播放错误事件
        mVideoView.registerOnErrorListener(new VideoErrorListener(this));
        // 视频信息回调,loading,接收数据完全等
        mVideoView.registerOnInfoListener(new VideoInfoListener(this));
        // 视频流播放前
        mVideoView.registerOnPreparedListener(new VideoPreparedListener(this));
        videoLayout = findViewById(R.id.tm_search_video_layout);
        // Only a non-portrait orientation changes the display aspect ratio; in portrait the view
        // keeps its own setting.
        if (!isScreenOriatationPortrait(TMSearchVideoActivity.this)) {
            mVideoView.setDisplayAspectRatio(2);
        }
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The music stream volume is clamped to at most 1 and applied to both channels, so a
        // stream volume of 7 becomes 1, and 0 stays 0.
        int originalVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        float maxVolume = 1;
        if (originalVolume > maxVolume) {
            originalVolume = (int) maxVolume;
        }
        mVideoView.setVolume(originalVolume, originalVolume);
        mVideoView.initConfig(TmLiveVideoViewConfig.generateDefaultConfig());
        mVideoView.setVideoPath(videoPath);
        videoLayout.setVisibility(View.VISIBLE);
    }

    public void initPlayController() {
        mController = new PlayerController(this, mVideoView);
        mController.setDefaultControllerHolder();
        mController.setPlayProgressListener(new PlayerController.PlayProgressListener() {
            @Override
            public void onPlayProgress(int percent) {

            }
        });
        mController.showController(2);
        mController.refreshController();
    }

    /**
     * Compares the current configuration's orientation only, so landscape and undefined both count
     * as not portrait.
     */
    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void zoomActivity() {
        if (isScreenOriatationPortrait(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only if the video was playing at the last pause, so a video the user had paused
        // stays paused after returning.
        if ((mVideoView != null) && mIsPlayingBeforeActivityPause) {
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            // The playing state is read before pause(), because afterward it would reflect the
            // pause instead of the user's state.
            mIsPlayingBeforeActivityPause = mVideoView.isPlaying();
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Releases the player when the activity goes away; the null check covers the early
            // finish in onCreate.
            mVideoView.release();
        }
    }

}
