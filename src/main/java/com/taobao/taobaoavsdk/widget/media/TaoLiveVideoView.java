/*
 * Plays a stream URL through IjkMediaPlayer inside a FrameLayout that hosts a SurfaceRenderView,
 * and reports playback statistics to AppMonitor and TLog. Callers set the URL with setVideoPath
 * and call start(); the first call registers the monitor points in init() and opens the player
 * through openVideo(), which needs the surface holder that only surfaceCreated supplies.
 * mCurrentState follows the player while mTargetState keeps what the caller asked for, and
 * onPrepared or surfaceChanged start playback once the target is PLAYING. After preparing or
 * starting, a background StatisticThread polls the player's cache and sync counters every
 * report_duration seconds, until release() or stopPlayback() stops it and frees the player.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.Dimension;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.orange.OrangeConfig;
import com.taobao.taobaoavsdk.util.Logger;
import com.taobao.tlog.adapter.AdapterForTLog;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaMeta;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.MediaInfo;

public class TaoLiveVideoView extends FrameLayout implements SurfaceHolder.Callback {
    static final String TAG = TaoLiveVideoView.class.getSimpleName();
    /**
     * Module name under which every AppMonitor alarm and stat in this class is committed.
     */
    String AppMonitor_Module = "TBMediaPlayerBundle-android";

    /**
     * Stream URL set by setVideoPath; openVideo does nothing while it is null or empty, and it is
     * appended to the monitor reports.
     */
    String mPlayUrl = new String("");
    IMediaPlayer.OnPreparedListener mOnPreparedListener;
    IMediaPlayer.OnCompletionListener mOnCompletionListener;
    IMediaPlayer.OnErrorListener mOnErrorListener;
    IMediaPlayer.OnInfoListener mOnInfoListener;
    /**
     * Read from the player in onPrepared; until then it is null, and string concatenation writes
     * it into reports as "null".
     */
    String mServerIP;
    SurfaceRenderView mRenderView;
    int mVideoWidth;
    int mVideoHeight;
    /**
     * Last surface size from surfaceChanged; onPrepared compares it with the video size to decide
     * whether the render view has finished resizing.
     */
    int mSurfaceWidth;
    int mSurfaceHeight;
    int mVideoSarNum;
    int mVideoSarDen;
    int mVideoRotationDegree;
    /**
     * Values for mCurrentState and mTargetState; isInPlaybackState treats ERROR, IDLE and
     * PREPARING as states in which the player must not be driven.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * State the player is actually in, updated by the listeners and by the control methods.
     */
    int mCurrentState = STATE_IDLE;
    /**
     * State the caller asked for; it outlives a player being reopened, so onPrepared and
     * surfaceChanged can start playback that was requested earlier.
     */
    int mTargetState = STATE_IDLE;
    /**
     * Set only in surfaceCreated; openVideo returns early while it is null, so no player exists
     * before the surface does.
     */
    private SurfaceHolder mSurfaceHolder = null;

    /**
     * Null whenever no player is open; the statistic thread reads it from another thread.
     */
    IjkMediaPlayer mMediaPlayer;
    /**
     * These three are private and only set here, so the can* getters always return true.
     */
    private boolean mCanPause = true;
    private boolean mCanSeekBack = true;
    private boolean mCanSeekForward = true;
    private Context mAppContext;

    /**
     * Pending seek position in milliseconds, applied in onPrepared or surfaceChanged; 0 means no
     * seek is pending.
     */
    int mSeekWhenPrepared;
    int mCurrentBufferPercentage;

    private OnSurfaceCreatedListener mOnSurfaceCreatedListener;


    /**
     * Taken right after setDataSource; the first-frame render time is measured from it.
     */
    long mStartTime = 0;
    long mBuffering_start = 0;
    long mBuffering_end = 0;
    /**
     * End time of the last buffering period that was reported; it throttles buffering reports to
     * one per five minutes.
     */
    long mLast_buffering = 0;
    /**
     * Names of the stat points registered in init() and committed from the info listener.
     */
    String MornitorBuffering = "buffering_diff";
    String MornitorFirstFrameRender = "first_frame_render";
    String mornitorNetShake = "net_shake";
    String mornitorPtsDts = "pts_dts";

    public interface OnSurfaceCreatedListener {
        void OnSurfaceCreated();
    }

    private static final String TBLIVE_ORANGE_GROUP = "tblive";
    private static final String TBLIVE_ORANGE_FAST_LOADING = "fast_loading";
    private static final String TBLIVE_ORANGE_REPORT_INTERNAL = "LogReportIntervalSeconds";

    /**
     * Seconds between statistic rounds; openVideo overwrites it from the Orange config before
     * preparing.
     */
    private int report_duration = 5;  //默认5秒上报一次

    /**
     * Latest cache and AV-diff values written by the statistic thread and also put into the
     * first-frame alarm.
     */
    long audio_packets_ = 0;

    long video_packets_ = 0;

    float avdiff_  = 0;

    /**
     * Background poller started by onPrepared or start() when none exists; it logs the player's
     * decode and cache counters and commits cache, AV-diff and heartbeat alarms each round. It
     * stops only when running becomes false, which release() and stopPlayback() set before waiting
     * at most 500 ms in join; with a 5 s sleep the thread can still be sleeping when they return
     * and exits at its next check.
     */
    class StatisticThread extends Thread
    {
        /**
         * Volatile so the write made by release() or stopPlayback() on another thread is seen by
         * the loop.
         */
        volatile boolean running = true;
        @Override
        public void run() {
            String info = new String();

            while (running) {
                if (mMediaPlayer != null) {
                    // Copies the shared field into a local so one player instance is read for the
                    // whole round even if release() clears the field meanwhile.
                    IjkMediaPlayer mp = mMediaPlayer;
                    if (mp == null)
                        return;

                    info = "ijkplayer=> v_dec_fps: " + mp.getVideoDecodeFramesPerSecond()
                            + ", v_render_fps: " + mp.getVideoOutputFramesPerSecond()
                            + ", sw_dec_diff: " + mp.getAVCodecDecodeTime()
                            + ", v_pkt_que_pkts: " + mp.getVideoCachedPackets()
                            + ", v_pkt_cache_time: " + mp.getVideoCachedDuration()
                            + ", a_pkt_que_pkts: " + mp.getAudioCachedPackets()
                            + ", a_pkt_cache_time: " + mp.getAudioCachedDuration()
                            + ", v_frame_que: " + mp.getVideoCachedFrames()
                            + ", a_frame_que: " + mp.getAudioCachedFrames()
                            + ", AV_diff: " + mp.getAVDiff();

                    AdapterForTLog.logi(TAG, info);
                    // Each getter on the player is queried again here, so the stored values can
                    // differ from the ones just logged.
                    audio_packets_ = mp.getAudioCachedPackets();
                    video_packets_ = mp.getVideoCachedPackets();
                    avdiff_ = mp.getAVDiff();
                    // Context string for the alarms, such as "ip;v:12;a30;d:0.05;url" for 12 video
                    // packets, 30 audio packets and an AV diff of 0.05.
                    String who = mServerIP + ";v:" + video_packets_ + ";a"+audio_packets_
                            + ";d:" + avdiff_ + ";"+ mPlayUrl;
                    // report data to AppMonitor
                    if (audio_packets_ > 0)
                        AppMonitor.Alarm.commitSuccess(AppMonitor_Module,"audioCache",who);
                    else
                        AppMonitor.Alarm.commitFail(AppMonitor_Module,"audioCache","-101",who);

                    if (video_packets_ > 0)
                        AppMonitor.Alarm.commitSuccess(AppMonitor_Module,"videoCache",who);
                    else
                        AppMonitor.Alarm.commitFail(AppMonitor_Module,"videoCache","-100",who);

                    // An AV diff below 1.0 in magnitude counts as success: -0.4 passes, 1.2 is
                    // committed as a failure with code "-102".
                    if (Math.abs(avdiff_) < 1.0f)
                        AppMonitor.Alarm.commitSuccess(AppMonitor_Module,"avDiff",who);
                    else
                        AppMonitor.Alarm.commitFail(AppMonitor_Module,"avDiff","-102",who);

                    // Heartbeat committed on every round, whatever report_duration is set to.
                    AppMonitor.Alarm.commitSuccess(AppMonitor_Module,"commit_each_5s",who);
                }

                // 每 report_duration 秒一次
                try {
                    // Sleeps report_duration seconds; with the default 5 that is 5000 ms. When no
                    // player exists the loop still sleeps and checks running again.
                    Thread.sleep(report_duration*1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    StatisticThread statistic_thread_ = null;


    /**
     * Takes the size and sample aspect ratio from the player rather than the callback arguments,
     * and only resizes the render view and relayouts when both dimensions are nonzero.
     */
    IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            Logger.I(TAG,"onVideoSizeChanged---width = " + width + " height = " + height + " sarNum = " + sarNum + " sarDen = " + sarDen);
            AdapterForTLog.logi(TAG, "ijkplayer onVideoSizeChanged, width: " + width + " height: " + height + " sarNum: " + sarNum + " sarDen: " + sarDen);
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            mVideoSarNum = mp.getVideoSarNum();
            mVideoSarDen = mp.getVideoSarDen();
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                if (mRenderView != null) {
                    mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                    mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
                }
                requestLayout();
            }
        }
    };

    /**
     * Marks both states as completed; isInPlaybackState still accepts that state, so a later
     * start() restarts the same player.
     */
    private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        public void onCompletion(IMediaPlayer mp) {
            Logger.I(TAG,"onCompletion---");
            AdapterForTLog.logi(TAG, "ijkplayer onCompletion");
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;


            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mMediaPlayer);
            }

        }
    };
    /**
     * Forwards every info event to the caller's listener first, then handles the codes it knows by
     * logging or committing monitor data; it always returns true.
     */
    private IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        public boolean onInfo(IMediaPlayer mp, long arg1, long arg2, long arg3) {
            AdapterForTLog.logi(TAG, "ijkplayer onInfo, arg1: " + arg1 + " arg2: " + arg2 + " arg3: " + arg3);
            String errorMessage = new String();
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(mp, arg1, arg2, arg3);
            }

            switch ((int) arg1) {
                case IjkMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    Logger.I(TAG,"MEDIA_INFO_BUFFERING_START");
                    // Start of a buffering period; its end is handled by the next case.
                    mBuffering_start = System.currentTimeMillis();
                    break;
                case IjkMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    Logger.I(TAG,"MEDIA_INFO_BUFFERING_END");
                    mBuffering_end = System.currentTimeMillis();
                    // Reports only if more than 300000 ms have passed since the last reported end;
                    // mLast_buffering starts at 0, so the first end is reported, and an end two
                    // minutes after it is skipped.
                    if (mBuffering_end - mLast_buffering > 300000) {
                        DimensionValueSet dimensionValueSet = DimensionValueSet.create();
                        dimensionValueSet.setValue("player_type", "ijkplayer");
                        dimensionValueSet.setValue("live_url", mPlayUrl);
                        dimensionValueSet.setValue("serverip", mServerIP);

                        MeasureValueSet measureValueSet = MeasureValueSet.create();
                        measureValueSet.setValue("start_time", mBuffering_start);
                        measureValueSet.setValue("end_time", mBuffering_end);
                        measureValueSet.setValue("duration", mBuffering_end - mBuffering_start);
                        // send buffering information
                        AppMonitor.Stat.commit(AppMonitor_Module, MornitorBuffering, dimensionValueSet, measureValueSet);
                        mLast_buffering = mBuffering_end;
                    }
                    break;
                case IjkMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    Logger.I(TAG,"MEDIA_INFO_VIDEO_RENDERING_START");
                    long end_time = System.currentTimeMillis();
                    // Time from setDataSource in openVideo to the first rendered video frame;
                    // 12000 ms exceeds the 10000 ms limit and is committed as failure "-200", 3000
                    // ms as success.
                    long first_frame_render_time = end_time - mStartTime;
                    errorMessage = mServerIP + ";v:" + video_packets_ + ";a"+audio_packets_ + ";d:" + avdiff_ + ";"+ mPlayUrl;
                    if (first_frame_render_time > 10000)
                        AppMonitor.Alarm.commitFail(AppMonitor_Module, "isVideoOutInTime", "-200", errorMessage);
                    else
                        AppMonitor.Alarm.commitSuccess(AppMonitor_Module, "isVideoOutInTime", errorMessage);

                    DimensionValueSet firstFrameRender_dimension = DimensionValueSet.create();
                    firstFrameRender_dimension.setValue("player_type", "ijkplayer");
                    firstFrameRender_dimension.setValue("live_url", mPlayUrl);
                    firstFrameRender_dimension.setValue("serverip", mServerIP);

                    MeasureValueSet firstFrameRender_measure = MeasureValueSet.create();
                    firstFrameRender_measure.setValue("first_frame_start", mStartTime);
                    firstFrameRender_measure.setValue("first_frame_end", end_time);
                    firstFrameRender_measure.setValue("first_frame_render", first_frame_render_time);
                    // send first_frame_render cost
                    AppMonitor.Stat.commit(AppMonitor_Module, MornitorFirstFrameRender, firstFrameRender_dimension, firstFrameRender_measure);
                    break;
                case IjkMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                    Logger.I(TAG,"MEDIA_INFO_AUDIO_RENDERING_START");
                    break;
                case IjkMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    // Stored and passed to the render view so the picture is drawn rotated.
                    mVideoRotationDegree = (int) arg2;
                    if (mRenderView != null)
                        mRenderView.setVideoRotation((int) arg2);
                    break;
                // These codes are only logged.
                case 300:
                    Logger.I(TAG,"MEDIA_OUT_OF_BUFFERING");
                    break;
                case 301:
                    Logger.I(TAG,"MEDIA_RESUME_BUFFERING");
                    break;
                case 713:
                    AdapterForTLog.logi(TAG, "MEDIA_INFO_FRAME_QUEUE_NULL");
                    break;
                case 705:
                    AdapterForTLog.logi(TAG, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2 + " -> " + arg3);
                    break;
                case 706:
                    AdapterForTLog.logi(TAG, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2 + " -> " + arg3);
                    break;
                case 707:
                    AdapterForTLog.logi(TAG, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2 + " -> " + arg3);
                    break;
                case 708:
                    AdapterForTLog.logi(TAG, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2 + " -> " + arg3);
                    break;
                case 709:
                    AdapterForTLog.logi(TAG, "MEDIA_INFO_STREAM_ABNORMAL_VIDEO_DTS");
                    break;
                case 711:
                    AdapterForTLog.logi(TAG, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2 + " -> " + arg3);
                    break;
                // Only this code of the stream-event group commits data: arg2 goes out as the
                // delay of a net_shake stat.
                case 710:
                    AdapterForTLog.logi(TAG, "MEDIA_INFO_STREAM_ABNORMAL_ADJOIN: " + arg2);
                    long network_shake_end_time = System.currentTimeMillis();
                    DimensionValueSet network_shake_dimension = DimensionValueSet.create();
                    network_shake_dimension.setValue("player_type", "ijkplayer");
                    network_shake_dimension.setValue("live_url", mPlayUrl);
                    network_shake_dimension.setValue("serverip", mServerIP);

                    MeasureValueSet network_shake_measure = MeasureValueSet.create();
                    network_shake_measure.setValue("event_time", network_shake_end_time);
                    network_shake_measure.setValue("delay", arg2);

                    // commit data
                    AppMonitor.Stat.commit(AppMonitor_Module, mornitorNetShake, network_shake_dimension, network_shake_measure);
                    break;
                // Commits the reported pts as an alarm and a pts_dts stat; frame_count and dts are
                // sent as 0.0.
                case 704:
                    errorMessage = "pts:" + arg2;
                    AppMonitor.Alarm.commitSuccess(AppMonitor_Module, "key_frame_pts",errorMessage);
                    // This overwrites mBuffering_end as well; the buffering throttle only compares
                    // against mLast_buffering.
                    mBuffering_end = System.currentTimeMillis();
                    DimensionValueSet id_key_dimension = DimensionValueSet.create();
                    id_key_dimension.setValue("player_type","ijkplayer");
                    id_key_dimension.setValue("serverip", mServerIP);
                    id_key_dimension.setValue("live_url", mPlayUrl);

                    MeasureValueSet id_key_measure = MeasureValueSet.create();
                    id_key_measure.setValue("frame_count",0.0);
                    id_key_measure.setValue("pts",arg2);
                    id_key_measure.setValue("dts",0.0);
                    AppMonitor.Stat.commit(AppMonitor_Module, mornitorPtsDts, id_key_dimension, id_key_measure);
                    break;
            }
            return true;
        }
    };

    /**
     * Commits the error as an alarm, moves both states to ERROR and forwards to the caller's
     * listener; it returns true whatever that listener returns. Afterwards start() no longer
     * drives the player, and resume() reopens it with openVideo.
     */
    private IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        public boolean onError(IMediaPlayer mp, int frameworkErr, int implErr) {
            String errorMessage = "ijkplayer onError, framework_err: " + frameworkErr + ", impl_err: " + implErr;
            AdapterForTLog.loge(TAG, errorMessage);
            AppMonitor.Alarm.commitFail(AppMonitor_Module,"play_error",errorMessage,errorMessage);

            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;

            if (mOnErrorListener != null) {
                if (mOnErrorListener.onError(mMediaPlayer, frameworkErr, implErr)) {

                }
            }
            return true;
        }
    };

    /**
     * Stores the latest percentage for getBufferPercentage.
     */
    private IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            mCurrentBufferPercentage = percent;
        }
    };

    /**
     * Reads the server IP and media info for logs and an onPrepared alarm, starts the statistic
     * thread, notifies the caller, applies a pending seek, then starts playback if the target is
     * PLAYING and the surface is ready.
     */
    private IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        public void onPrepared(IMediaPlayer mp) {

            // Only openVideo registers this listener, and it does so on an IjkMediaPlayer, so the
            // cast holds.
            IjkMediaPlayer ikM = (IjkMediaPlayer)mp;
            if (ikM != null) {
                mServerIP = ikM.getServerIP();
                Log.e(TAG, "ServerIP: " + mServerIP);
            }

            // Set before any seek or start below, because seekTo and start only act in a playback
            // state.
            mCurrentState = STATE_PREPARED;
            AdapterForTLog.logi(TAG, "ijkplayer onPrepared");
            String errorMessage = new String();
            IjkMediaMeta metadata = null;
            MediaInfo info = mp.getMediaInfo();
            if (info != null) {
                errorMessage += "ijkplayer MediaPlayerName: " + info.mMediaPlayerName +
                        ",VideoDecoder: " + info.mVideoDecoder +
                        ",mVideoDecoderImpl: " + info.mVideoDecoderImpl +
                        ",mAudioDecoder: " + info.mAudioDecoder +
                        ",mAudioDecoderImpl: " + info.mAudioDecoderImpl
                ;
                metadata = info.mMeta;
            }
            AdapterForTLog.logi(TAG, errorMessage);

            if (metadata != null) {
                String metaData = new String();
                metaData += "ijkplayer format: " + metadata.getString("format") +
                        ",duration_us: " + metadata.getDurationInline() +
                        ",start_us: " + metadata.getString("start_us")
                ;
                if (metadata.mVideoStream != null) {
                    metaData += ",video_bitrate: " + metadata.mVideoStream.getBitrateInline() +
                            ",video_codec: " + metadata.mVideoStream.getCodecShortNameInline() +
                            ",width: " + metadata.mVideoStream.getString("width") +
                            ",height: " + metadata.mVideoStream.getString("height") +
                            ",fps: " + metadata.mVideoStream.getFpsInline()
                    ;
                }

                if (metadata.mAudioStream != null) {
                    metaData += ",audio_codec: " + metadata.mAudioStream.getCodecShortNameInline() +
                            ",audio_bitrate: " + metadata.mAudioStream.getBitrateInline() +
                            ",sample_rate: " + metadata.mAudioStream.getSampleRateInline() +
                            ",channel_layout: "+ metadata.mAudioStream.getChannelLayoutInline()
                    ;
                }
                AdapterForTLog.logi(TAG, metaData);
                errorMessage += metaData;
            }

            errorMessage += "playUrl: " + mPlayUrl;
            AppMonitor.Alarm.commitSuccess(AppMonitor_Module, "onPrepared",errorMessage);

            // A thread kept from an earlier player is reused, since release() nulls the field only
            // after join returns.
            if (statistic_thread_ == null) {
                statistic_thread_ = new StatisticThread();
                statistic_thread_.start();
            }

            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mMediaPlayer);
            }
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();


            // The state is already PREPARED, so seekTo goes straight to the player and clears the
            // pending value.
            int seekToPosition = mSeekWhenPrepared;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }

            Logger.I(TAG,"onPrepared --- mVideoWidth = " + mVideoWidth + " mVideoHeight = " + mVideoHeight);
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                if (mRenderView != null) {
                    mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                    // The sample aspect ratio comes from the last size-change callback; this
                    // method does not read it from the player.
                    mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
                    // When the render view must wait for a resize, playback starts only once the
                    // surface already matches the video; for a 1280x720 video on a 1080x608
                    // surface it is left to surfaceChanged, which starts when it reports 1280x720.
                    if (!mRenderView.shouldWaitForResize() || (mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight)) {
                        if (mTargetState == STATE_PLAYING) {
                            start();
                        }
                    }
                }
            }else {
                // With a zero video size there is nothing to wait for, so a requested start
                // happens at once.
                if (mTargetState == STATE_PLAYING) {
                    start();
                }
            }

        }
    };

    public TaoLiveVideoView(Context context) {
        this(context, null);
    }

    public TaoLiveVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so each instance gets its render view at construction.
     */
    public TaoLiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    /**
     * Creates the render view and registers this view as its surface callback, which is how
     * mSurfaceHolder gets set. Called only from the constructor, so the video size and aspect
     * fields are still at their defaults and both size checks are skipped.
     */
    private void initVideoView(Context context) {
        Logger.I(TAG,"initVideoView----");
        mAppContext = context.getApplicationContext();
        mRenderView = new SurfaceRenderView(getContext());
        mRenderView.getHolder().addCallback(this);
        mRenderView.setAspectRatio(3);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
        }
        if (mVideoSarNum > 0 && mVideoSarDen > 0) {
            mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        addView(mRenderView, lp);

        mVideoWidth = 0;
        mVideoHeight = 0;
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;

    }

    /**
     * Resets the pending seek, registers the four stat points the listeners commit to, then opens
     * the player and relayouts. start() calls it each time no player exists, so the registrations
     * repeat on each such call.
     */
    private void init() {
        Logger.I(TAG,"init---");
        mSeekWhenPrepared = 0;

        DimensionSet dset = DimensionSet.create();
        Dimension dimension_1 = new Dimension("player_type","ijkplayer");
        Dimension dimension_2 = new Dimension("live_url","");
        Dimension dimension_3 = new Dimension("serverip","");
        dset.addDimension(dimension_1);
        dset.addDimension(dimension_2);
        dset.addDimension(dimension_3);
        MeasureSet mset = MeasureSet.create();
        Measure fireal_start_measure = new Measure("first_frame_start");
        // Timestamp measures take any non-negative value; the duration-like measures below are
        // given a range of 0 to 10000.
        fireal_start_measure.setRange(0.0,Double.MAX_VALUE);
        Measure fireal_end_measure = new Measure("first_frame_end");
        fireal_end_measure.setRange(0.0,Double.MAX_VALUE);
        Measure fireal_render_measure = new Measure("first_frame_render");
        fireal_render_measure.setRange(0.0,10000.0);
        mset.addMeasure(fireal_start_measure);
        mset.addMeasure(fireal_end_measure);
        mset.addMeasure(fireal_render_measure);
        // register first frame render
        AppMonitor.register(AppMonitor_Module,MornitorFirstFrameRender,mset,dset);

        MeasureSet buffering_mset = MeasureSet.create();
        Measure start_time_measure = new Measure("start_time");
        start_time_measure.setRange(0.0,Double.MAX_VALUE);
        Measure end_time_measure = new Measure("end_time");
        end_time_measure.setRange(0.0,Double.MAX_VALUE);
        Measure buffering_measure = new Measure("duration");
        buffering_measure.setRange(0.0,10000.0);
        buffering_mset.addMeasure(start_time_measure);
        buffering_mset.addMeasure(end_time_measure);
        buffering_mset.addMeasure(buffering_measure);
        // register buffer duration
        AppMonitor.register(AppMonitor_Module,MornitorBuffering,buffering_mset,dset);

        MeasureSet network_shaker_mset = MeasureSet.create();
        Measure event_time = new Measure("event_time");
        event_time.setRange(0.0,Double.MAX_VALUE);
        Measure network_shaker_measure = new Measure("delay");
        network_shaker_measure.setRange(0.0,10000.0);
        network_shaker_mset.addMeasure(event_time);
        network_shaker_mset.addMeasure(network_shaker_measure);

        AppMonitor.register(AppMonitor_Module,mornitorNetShake,network_shaker_mset,dset);

        MeasureSet id_key_mset = MeasureSet.create();
        Measure frame_count_measure = new Measure("frame_count");
        frame_count_measure.setRange(0.0,Double.MAX_VALUE);
        Measure pts_measure = new Measure("pts");
        pts_measure.setRange(0.0,Double.MAX_VALUE);
        Measure dts_measure = new Measure("dts");
        dts_measure.setRange(0.0,Double.MAX_VALUE);
        id_key_mset.addMeasure(frame_count_measure);
        id_key_mset.addMeasure(pts_measure);
        id_key_mset.addMeasure(dts_measure);
        AppMonitor.register(AppMonitor_Module,mornitorPtsDts,id_key_mset,dset);
        // Does nothing yet if the surface has not been created; surfaceCreated then notifies
        // mOnSurfaceCreatedListener.
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Stops the statistic thread, then resets and releases the player and gives up audio focus.
     * With cleartargetstate false the target state survives, which openVideo and suspend rely on
     * so a requested PLAYING still applies after reopening.
     */
    public void release(boolean cleartargetstate) {
        Logger.I(TAG,"release cleartargetstate = " + cleartargetstate);
        if (statistic_thread_ != null) {
            statistic_thread_.running = false;
            try {
                statistic_thread_.join(500);
                statistic_thread_ = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (mMediaPlayer != null) {
            AdapterForTLog.logi(TAG, "ijkplayer reset begin");
            mMediaPlayer.reset();
            AdapterForTLog.logi(TAG, "ijkplayer reset end");
            AdapterForTLog.logi(TAG, "ijkplayer release begin");
            mMediaPlayer.release();
            AdapterForTLog.logi(TAG, "ijkplayer relase end");
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (cleartargetstate) {
                mTargetState = STATE_IDLE;
            }
            ((AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        }
    }

    /**
     * Asks the player directly and returns 0 when none is open.
     */
    public int getVideoWidth() {
        if (mMediaPlayer != null)
            return mMediaPlayer.getVideoWidth();
        return 0;
    }

    public int getVideoHeight() {
        if (mMediaPlayer != null)
            return mMediaPlayer.getVideoHeight();
        return 0;
    }

    /**
     * Needs a URL and a surface holder; otherwise it returns without touching the current player.
     * It releases any previous player while keeping the target state, requests audio focus, builds
     * and wires a new player and prepares it asynchronously, so playback continues in
     * mPreparedListener.
     */
    private void openVideo() {
        AdapterForTLog.logi(TAG, "openVideo url: " + mPlayUrl + ", mSurfaceHolder: " + mSurfaceHolder);
        Logger.I(TAG,"openVideo----mPlayUrl = " + mPlayUrl);
        if (mPlayUrl == null || TextUtils.isEmpty(mPlayUrl) || mSurfaceHolder == null) {
            return;
        }

        release(false);
        ((AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        try {
            mMediaPlayer = new IjkMediaPlayer();

            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            // Reset per player so getBufferPercentage does not show the previous stream's value.
            mCurrentBufferPercentage = 0;
            AdapterForTLog.logi(TAG, "ijkplayer setDataSource: " + mPlayUrl);
            mMediaPlayer.setDataSource(mPlayUrl);
            // Taken after setDataSource and before preparing; the first-frame time in the info
            // listener is measured from here.
            mStartTime = System.currentTimeMillis();

            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // Defaults to "true"; parseBoolean turns null or any text other than "true", in any
            // letter case, into false.
            boolean fastLoading = parseBoolean(OrangeConfig.getInstance().getConfig(TBLIVE_ORANGE_GROUP, TBLIVE_ORANGE_FAST_LOADING, "true"));
            mMediaPlayer.setFirstRendOpt(fastLoading ? 1L : 0L);

            // A non-numeric config value makes parseInt throw NumberFormatException, a subclass of
            // IllegalArgumentException, so it lands in the second catch and puts the view into
            // ERROR.
            report_duration =Integer.parseInt(OrangeConfig.getInstance().getConfig(TBLIVE_ORANGE_GROUP, TBLIVE_ORANGE_REPORT_INTERNAL, "5"));
            AdapterForTLog.logi(TAG, "ijkplayer prepareAsync start, report_duraton: " + report_duration );
            mMediaPlayer.prepareAsync();
            AdapterForTLog.logi(TAG, "ijkplayer prepareAsync end" );

            // Set only after prepareAsync returned; the prepared callback moves it to PREPARED.
            mCurrentState = STATE_PREPARING;
        } catch (IOException ex) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // Runs the same error path as a player-reported error, with codes 1 and 0.
            mErrorListener.onError(mMediaPlayer, 1, 0);
        } catch (IllegalArgumentException ex) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mMediaPlayer, 1, 0);
        }
    }

    /**
     * Without a player this only opens one through init(), after recording PLAYING so the new
     * player starts once prepared. With a player, it starts only from a prepared, paused or completed state. It
     * records PLAYING in any case, so onPrepared() or surfaceChanged() can start later.
     */
    public void start() {
        Logger.I(TAG,"start---mMediaPlayer = " + mMediaPlayer);
        AdapterForTLog.logi(TAG, "ijkplayer start,mMediaPlayer :" + mMediaPlayer );
        AdapterForTLog.logi(TAG, "ijkplayer start,mCurrentState: " + String.valueOf(mCurrentState) );
        if (mMediaPlayer == null) {
            AdapterForTLog.logi(TAG,"ijkplayer start init");
            mTargetState = STATE_PLAYING;
            init();
        } else {
            Logger.I(TAG,"start---isInPlayBackState = " + isInPlaybackState());
            if (isInPlaybackState()) {
                AdapterForTLog.logi(TAG,"ijkplayer start begin");
                if (mSurfaceHolder != null) {
                    mMediaPlayer.setDisplay(mSurfaceHolder);
                }
                mMediaPlayer.start();
                AdapterForTLog.logi(TAG,"ijkplayer start end");
                mCurrentState = STATE_PLAYING;
                // Recreates the statistic thread if release() or stopPlayback() cleared it.
                if (statistic_thread_ == null) {
                    statistic_thread_ = new StatisticThread();
                    statistic_thread_.start();
                }
            }
            mTargetState = STATE_PLAYING;
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }


    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }


    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }


    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setVideoPath(String playUrl) {
        mPlayUrl = playUrl;
    }

    /**
     * Pauses only a player that reports it is playing; the target becomes PAUSED in every case, so
     * a later onPrepared or surfaceChanged does not start playback.
     */
    public void pause() {
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                AdapterForTLog.logi(TAG,"ijkplayer pause begin");
                mMediaPlayer.pause();
                AdapterForTLog.logi(TAG,"ijkplayer pause end");
                mCurrentState = STATE_PAUSED;
            }
        }
        mTargetState = STATE_PAUSED;
    }

    /**
     * Frees the player but keeps the target state, so resume() can restore a requested PLAYING.
     */
    public void suspend() {
        release(false);
    }

    /**
     * Reopens from mPlayUrl; playback begins from the start unless a pending seek is still
     * recorded.
     */
    public void resume() {
        openVideo();
    }

    /**
     * Returns -1 while not in a playback state; the cast from long truncates durations above
     * Integer.MAX_VALUE milliseconds.
     */
    public int getDuration() {
        if (isInPlaybackState()) {

            return (int) mMediaPlayer.getDuration();
        }

        return -1;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Seeks at once in a playback state; otherwise stores the position for onPrepared or
     * surfaceChanged to apply.
     */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            AdapterForTLog.logi(TAG,"ijkplayer seekTo begin: " + msec);
            mMediaPlayer.seekTo(msec);
            AdapterForTLog.logi(TAG,"ijkplayer seekTo end: " + msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }


    /**
     * False without a prepared player, so the player itself is only queried when it can answer.
     */
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * Returns the last value from the buffering listener, or 0 when no player is open.
     */
    public int getBufferPercentage() {
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    /**
     * True for PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED with a player open.
     */
    private boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);

    }

    public boolean canPause() {
        return mCanPause;
    }

    public boolean canSeekBackward() {
        return mCanSeekBack;
    }

    public boolean canSeekForward() {
        return mCanSeekForward;
    }

    public void setOnSurfaceCreatedListener(
            OnSurfaceCreatedListener surfaceCreatedListener) {
        this.mOnSurfaceCreatedListener = surfaceCreatedListener;
    }

    /**
     * Like release(true) but stops the player instead of resetting it before releasing; the target
     * is always cleared, so nothing restarts on its own.
     */
    public void stopPlayback() {
        if (statistic_thread_ != null) {
            statistic_thread_.running = false;
            try {
                statistic_thread_.join(500);
                statistic_thread_ = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (mMediaPlayer != null) {
            AdapterForTLog.logi(TAG, "ijkplayer stop begin");
            mMediaPlayer.stop();
            AdapterForTLog.logi(TAG, "ijkplayer stop end");
            AdapterForTLog.logi(TAG, "ijkplayer release begin");
            mMediaPlayer.release();
            AdapterForTLog.logi(TAG, "ijkplayer release end");
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
            ((AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.I(TAG,"surfaceCreated----holder = " + holder);
        // Kept for openVideo and start; if the player is playing, the new surface is attached at
        // once.
        mSurfaceHolder = holder;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        } else {
            // When nothing is playing, the caller is notified, which is the point at which a
            // start() can open the player.
            if (mOnSurfaceCreatedListener != null) {
                AdapterForTLog.loge(TAG,"onSurfaceCreated: unmatched render callback\n");
                mOnSurfaceCreatedListener.OnSurfaceCreated();
            }
        }
    }

    /**
     * Records the surface size and starts playback when a player exists, the target is PLAYING and
     * the size check passes; if the player is still preparing, start() only records the target and
     * onPrepared starts it.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        Logger.I(TAG,"surfaceChanged----holder = " + holder + "width = " + w + " height = " + h);
        AdapterForTLog.loge(TAG, "onSurfaceChanged: unmatched render callback\n");
        mSurfaceWidth = w;
        mSurfaceHeight = h;
        boolean isValidState = (mTargetState == STATE_PLAYING);
        // Same size rule as in onPrepared: true when the render view need not wait, or when the
        // surface already equals the video size.
        boolean hasValidSize = !mRenderView.shouldWaitForResize() || (mVideoWidth == w && mVideoHeight == h);
        if (mMediaPlayer != null && isValidState && hasValidSize) {
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            start();
        }
    }

    /**
     * Only logs; mSurfaceHolder keeps the old holder, and the player is neither detached nor
     * stopped.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.I(TAG,"surfaceDestroyed----holder = " + holder);
        AdapterForTLog.loge(TAG, "onSurfaceDestroyed: unmatched render callback\n");
    }

    /**
     * Returns false for null; Boolean.parseBoolean is true only for "true" in any letter case.
     */
    private boolean parseBoolean(String value) {
        boolean result = false;
        try {
            if (value != null) {
                result = Boolean.parseBoolean(value);
            }
        } catch (NumberFormatException nfe) {
        }
        return result;
    }
}
