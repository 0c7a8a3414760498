/*
 * Runs the video area of a live or replay screen: it inflates a layout into a ViewStub, places the
 * shared video view obtained from VideoViewManager beneath it, and reacts to player events through
 * a registered status listener. The status field (live, end or replay) decides which controls are
 * shown, whether a seek bar is driven and what happens when playback completes. A connectivity
 * receiver records whether the network is up; playback only starts while it is, and it restarts
 * the stream after a reconnect. The expected order is attachToParent, then setVideoBar, then
 * changeStatus and init, because the listeners and status changes use the views these set up.
 * destroy undoes the listener, receiver and handler registrations.
 */
package com.taobao.ju.android.live.ui.view;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.live.LiveVideoActivity;
import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.business.detail.LiveDetailResponse;
import com.taobao.ju.android.live.utils.StringUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoFrame {

    static final String logTag = VideoFrame.class.getSimpleName();
    /**
     * Status starts at -1, so none of these constants match until changeStatus is called.
     */
    public static final int STATUS_LIVE = 0;
    public static final int STATUS_END = 1;
    public static final int STATUS_REPLAY = 2;

    TaoLiveVideoView videoView;
    SeekBar seekBar;
    TextView timeView;
    View statusBar;
    TextView statusHint;
    private ViewStub errorStub;
    private View errorView;
    ImageView enterButton;
    /**
     * Recreated on every startProgressUpdate and nulled by stopProgressUpdate, so at most one
     * polling loop runs at a time.
     */
    Handler progressHandler;

    private FrameLayout parentFrame;
    private View videoBar;
    IOnVideoContainerShowListener containerShowListener;

    private int status = -1;
    LiveDetailResponse.LiveDetailData liveDetail;

    private Handler statusHandler = new Handler();

    /**
     * True while the user drags the seek bar, so the polling loop does not move the thumb under
     * the finger.
     */
    boolean seeking = false;
    private String streamUrl;
    /**
     * Updated by the network receiver; startPlayback refuses to start while it is false.
     */
    boolean connected = true;

    private BroadcastReceiver networkReceiver;
    private VideoViewManager.IOnVideoStatusListener statusListener;

    private Context context;

    /**
     * Last polled playback position in ms, or -1 when unknown; onPrepared seeks back to it when it
     * is positive.
     */
    int lastPosition = -1;

    /**
     * Set by reset and cleared by resume; while set, resume passes false as the second argument to
     * toLarge.
     */
    private boolean resetFlag = false;
    /**
     * Set when a replay completes or the manager reports onEnd; it keeps onSurfaceCreated and stop
     * from restarting or shrinking finished playback.
     */
    boolean ended = false;

    /**
     * The receiver is only created here; it is registered in attachToParent, so destroy can hit an
     * unregistered receiver if attach never ran.
     */
    public VideoFrame(Context ctx) {
        context = ctx;
        networkReceiver = new NetworkBroadcastReceiver();
    }

    /**
     * A null stub leaves every view null, and later calls that touch videoView or statusBar would
     * then fail.
     */
    public void attachToParent(ViewStub root) {
        if (root == null) {
            return;
        }
        root.setLayoutResource(R.layout.jhs_live_frame_video);
        parentFrame = (FrameLayout) root.inflate();

        videoView = VideoViewManager.getInstance().createVideoView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Index 0 puts the video underneath the status bar and error views from the inflated
        // layout.
        parentFrame.addView(videoView, 0, params);

        statusBar = parentFrame.findViewById(R.id.jhs_live_video_status_bar);
        statusHint = (TextView) parentFrame.findViewById(R.id.jhs_live_status_hint);

        statusListener = new VideoViewManager.IOnVideoStatusListener() {
            @Override
            public void onEnd() {
                JuLog.i(logTag, "onEnd------");
                ended = true;
            }

            @Override
            public void onAnchorLeave() {
                JuLog.i(logTag, "onAnchorLeave------");
                showVideoError();
            }

            @Override
            public void onAnchorBack() {
                JuLog.i(logTag, "onAnchorBack------");
            }

            @Override
            public void onNetworkChange(boolean isWifi, boolean bChange) {

            }

            // Restarts playback when the surface appears in full-size mode, unless the stream has
            // ended; if no start is possible while live or replaying, the waiting hint is still
            // shown.
            @Override
            public void onSurfaceCreated() {
                JuLog.d(logTag, "OnSurfaceCreated");
                // 全屏状态下
                if (!VideoViewManager.getInstance().inSmallMode()) {
                    if (!ended) {
                        if (!startPlayback() && (isStatus(STATUS_LIVE) || isStatus(STATUS_REPLAY))) {
                            showStatusDelayed(R.string.jhs_live_status_waiting, 0);
                        }
                    }
                }
            }

            // Only replays get interactive controls; they stay disabled from resetControls until
            // the player is prepared, then it resumes from the saved position.
            @Override
            public void onPrepared() {
                JuLog.d(logTag, "onPrepared");
                ended = false;
                if (isStatus(STATUS_REPLAY)) {
                    seekBar.setEnabled(true);
                    enterButton.setEnabled(true);
                    if (lastPosition > 0) {
                        videoView.seekTo(lastPosition);
                    }
                    startProgressUpdate();
                }
            }

            // Returning false passes the error on to any further handling by the player.
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                JuLog.d(logTag, "onError what = " + what + " extra = " + extra);
                hideDialog();
                showVideoError();
                hideEnd();
                ended = false;
                return false;
            }

            // Any info event means playback is alive, so the end screen is hidden and ended is
            // cleared before branching on the event code.
            @Override
            public boolean onInfo(IMediaPlayer mp, long what, long extra1, long extra2) {
                hideEnd();
                ended = false;
                if (what == 3L) {
                    JuLog.d(logTag, "MEDIA_INFO_VIDEO_RENDERING_START:");
                    hideDialog();
                    hideErrorView();
                } else if (what == 300L) {
                    JuLog.d(logTag, "MEDIA_OUT_OF_BUFFERING:");
                    showStatusDelayed(R.string.jhs_live_status_waiting, 1000);
                } else if (what == 301L) {
                    JuLog.d(logTag, "MEDIA_RESUME_BUFFERING:");
                    hideDialog();
                    hideErrorView();
                } else {
                    hideDialog();
                }
                return true;
            }

            // For replays, a completion while connected is a real end and resets the controls;
            // while disconnected the position is kept so a later prepare can seek back to it.
            @Override
            public void onCompletion(IMediaPlayer mp) {
                JuLog.d(logTag, "onCompletion");
                hideErrorView();
                if (isStatus(STATUS_REPLAY) && connected) {
                    lastPosition = -1;
                    stopProgressUpdate();
                    seekBar.setProgress(0);
                    seekBar.setEnabled(false);
                    enterButton.setImageResource(R.drawable.jhs_live_stop_play);
                    timeView.setText(StringUtil.parseTime(videoView.getDuration()));
                    hideDialog();
                } else if (isStatus(STATUS_REPLAY)) {
                    lastPosition = videoView.getCurrentPosition();
                }

                // Both replay branches then show the end screen and release the player.
                if (isStatus(STATUS_REPLAY)) {
                    showEnd();
                    ended = true;
                    videoView.stopPlayback();
                    videoView.release(true);
                }

            }
        };

        VideoViewManager.getInstance().registerListener(statusListener);
        context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void setOnVideoContainerShowListener(IOnVideoContainerShowListener listener) {
        containerShowListener = listener;
    }

    /**
     * The bar must contain the seek bar, play button and time view ids, or the casts and listeners
     * below fail.
     */
    public void setVideoBar(View videoBar) {
        this.videoBar = videoBar;
        seekBar = (SeekBar) videoBar.findViewById(R.id.jhs_live_video_seekbar);
        enterButton = (ImageView) videoBar.findViewById(R.id.jhs_live_video_enter_btn);

        timeView = (TextView) videoBar.findViewById(R.id.jhs_live_video_time_view);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    seeking = true;
                    int totalTime = videoView.getDuration();
                    // The bar runs 0 to 100, so progress 25 of a 120000 ms video shows 30000 ms
                    // here; the actual seek waits for the finger to lift.
                    int currentTime = totalTime * progress / 100;
                    timeView.setText(StringUtil.parseTime(currentTime));
                    if (liveDetail != null) {
                        // Account type is 1 when liveDetail.type reads as 473, and 2 otherwise.
                        JUT.click(seekBar, JParamBuilder.make(UTCtrlParam.LIVE_SEEKBAR)
                                .add(ParamType.PARAM_FEED_ID.getName(), liveDetail.id)
                                .add(ParamType.PARAM_ACCOUNT_ID.getName(), liveDetail.accountId)
                                .add(ParamType.PARAM_FEED_TYPE.getName(), liveDetail.type)
                                .add(ParamType.PARAM_ACCOUNT_TYPE.getName(),
                                        String.valueOf(liveDetail.type).equals("473") ? 1 : 2), true);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only in a direction the player allows; for example, at 40000 ms a drop at
            // 30000 ms needs canSeekBackward.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final int totalTime = videoView.getDuration();
                final int currentTime = videoView.getCurrentPosition();
                final int newTime = totalTime * seekBar.getProgress() / 100;

                if (newTime > currentTime) {
                    if (videoView.canSeekForward()) {
                        videoView.seekTo(newTime);
                    }
                } else {
                    if (videoView.canSeekBackward()) {
                        videoView.seekTo(newTime);
                    }
                }
                seeking = false;
            }
        });

        // Toggles between pause and start, swapping the icon and stopping or restarting the
        // progress polling to match.
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    enterButton.setImageResource(R.drawable.jhs_live_stop_play);
                    stopProgressUpdate();

                    JUT.click(v, JParamBuilder.make(UTCtrlParam.LIVE_BUTTON_PLAY_PAUSE), true);
                    if (liveDetail != null) {
                        JUT.click(v, JParamBuilder.make(UTCtrlParam.LIVE_BUTTON_PLAY_PAUSE)
                                .add(ParamType.PARAM_FEED_ID.getName(), liveDetail.id)
                                .add(ParamType.PARAM_ACCOUNT_ID.getName(), liveDetail.accountId)
                                .add(ParamType.PARAM_FEED_TYPE.getName(), liveDetail.type)
                                .add(ParamType.PARAM_ACCOUNT_TYPE.getName(),
                                        String.valueOf(liveDetail.type).equals("473") ? 1 : 2), true);
                    }
                } else {
                    videoView.start();
                    enterButton.setImageResource(R.drawable.jhs_live_start_play);
                    startProgressUpdate();
                    if (liveDetail != null) {
                        JUT.click(v, JParamBuilder.make(UTCtrlParam.LIVE_BUTTON_PLAY_PAUSE)
                                .add(ParamType.PARAM_FEED_ID.getName(), liveDetail.id)
                                .add(ParamType.PARAM_ACCOUNT_ID.getName(), liveDetail.accountId)
                                .add(ParamType.PARAM_FEED_TYPE.getName(), liveDetail.type)
                                .add(ParamType.PARAM_ACCOUNT_TYPE.getName(),
                                        String.valueOf(liveDetail.type).equals("473") ? 1 : 2), true);
                    }
                }
                // Any press enables the seek bar, which onCompletion had disabled.
                if (!seekBar.isEnabled()) {
                    seekBar.setEnabled(true);
                }
            }
        });

    }

    public boolean isStatus(int status) {
        return this.status == status;
    }

    /**
     * The end screen belongs to the activity, so nothing happens when the context is any other
     * type.
     */
    public void showEnd() {
        if (context instanceof LiveVideoActivity) {
            ((LiveVideoActivity) context).showEnd(streamUrl);
        }
    }

    public void hideEnd() {
        if (context instanceof LiveVideoActivity) {
            ((LiveVideoActivity) context).hideEnd();
        }
    }

    /**
     * The error stub is inflated only once; later calls just make the same view visible again.
     */
    public void showVideoError() {
        if (errorStub == null) {
            errorStub = (ViewStub)parentFrame.findViewById(R.id.jhs_live_video_error_stub);
            errorView = errorStub.inflate();
            errorView.setOnTouchListener(new View.OnTouchListener() {
                private float downX;
                private float downY;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    JuLog.i(logTag, "mErrorView onTouch---");
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            JuLog.i(logTag, "ACTION_DOWN----");
                            downX = motionEvent.getX();
                            downY = motionEvent.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            JuLog.i(logTag, "ACTION_UP----");
                            float mx = motionEvent.getX();
                            float my = motionEvent.getY();
                            // A touch that moves less than 10 pixels on both axes counts as a tap
                            // and retries the stream; larger movements are ignored.
                            if(Math.abs(mx - downX) < 10 && Math.abs(my - downY) < 10){
                                if (videoView != null) {
                                    // The player is released before start so the retry begins from
                                    // a fresh player.
                                    videoView.release(true);
                                    videoView.start();
                                    showStatusDelayed(R.string.jhs_live_status_waiting, 0);
                                }
                            }

                            break;
                    }

                    return true;
                }
            });
        }
        errorView.setVisibility(View.VISIBLE);
    }

    final void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Coming back from the small floating mode restores full size; otherwise the manager simply
     * resumes playback.
     */
    public void resume() {
        JuLog.d(logTag, "resume," + lastPosition);
        if (VideoViewManager.getInstance().inSmallMode()) {
            VideoViewManager.getInstance().toLarge(context, !resetFlag);
        } else {
            VideoViewManager.getInstance().resume();
        }
        resetFlag = false;
    }

    public void pause() {
        JuLog.d(logTag, "pause," + lastPosition);

    }

    /**
     * When leaving the screen during live or replay, playback that is running full-size and
     * visible either pauses (screen locked) or moves to the small mode; otherwise it pauses only
     * if the app is in the background.
     */
    public void stop(String liveId) {
        JuLog.i("VideoViewManager","frame stop-------");
        boolean isShowError = (errorView != null) && (errorView.getVisibility() == View.VISIBLE);
        if ((isStatus(STATUS_LIVE) || isStatus(STATUS_REPLAY))
                && !VideoViewManager.getInstance().inSmallMode()
                && !ended
                && !isShowError
                && VideoViewManager.getInstance().isRunningForeground()) {
            if (isScreenLocked(context)) {
                VideoViewManager.getInstance().pause();
            } else {
                // Only live or replay can reach here, so the mode is one of those two.
                int mode = (isStatus(STATUS_LIVE)) ? STATUS_LIVE : STATUS_REPLAY;
                VideoViewManager.getInstance().toSmall(context, liveId, mode);
            }
        } else {
            if ((isStatus(STATUS_LIVE) || isStatus(STATUS_REPLAY)) && !VideoViewManager.getInstance().isRunningForeground()) {
                VideoViewManager.getInstance().pause();
            }
        }
    }

    /**
     * Nulling statusHandler afterwards makes showStatusDelayed a no-op, so late player events
     * cannot post to a destroyed screen.
     */
    public void destroy() {

        if (statusHandler != null) {
            statusHandler.removeCallbacksAndMessages(null);
            statusHandler = null;
        }

        stopProgressUpdate();

        if (statusListener != null) {
            VideoViewManager.getInstance().unRegisterListener(statusListener);
            statusListener = null;
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered or already removed; the catch only logs it.
        try {
            context.unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            JuLog.e(logTag, e);
        }
    }

    /**
     * An empty URL only stores the detail; for replays the controls are reset before the new
     * stream starts.
     */
    public void init(LiveDetailResponse.LiveDetailData liveDetail, String streamUrl) {
        JuLog.i(logTag, "init url = " + streamUrl);
        this.liveDetail = liveDetail;
        if (!TextUtils.isEmpty(streamUrl)) {
            if (isStatus(STATUS_REPLAY)) {
                resetControls();
            }
            setStreamUrl(streamUrl);
        }
    }

    /**
     * Only a live stream switches, and only to a non-empty URL different from the current one; the
     * old player is stopped and released first.
     */
    public void changeStreamUrl(String url) {
        if (isStatus(STATUS_LIVE) && !TextUtils.isEmpty(url) && !url.equals(this.streamUrl)) {
            videoView.stopPlayback();
            videoView.release(true);
            setStreamUrl(url);
        }
    }


    /**
     * Starts at once, without the connectivity check or the waiting hint of startPlayback.
     */
    public void directPlay(String streamUrl) {
        if (streamUrl != null) {
            this.streamUrl = streamUrl;
            videoView.setVideoPath(streamUrl);
            videoView.start();
        }
    }

    /**
     * Sets the player path without storing it in streamUrl, so startPlayback and the network
     * receiver still treat the stream as unset.
     */
    public void initStreamUrl(String streamUrl) {
        if (streamUrl != null) {
            videoView.setVideoPath(streamUrl);
        }
    }

    /**
     * Stores the URL and starts playback; a null URL is ignored and leaves the current stream
     * untouched.
     */
    public void setStreamUrl(String streamUrl) {
        if (streamUrl != null) {
            JuLog.i(logTag, "setStreamUrl url = " + streamUrl);
            this.streamUrl = streamUrl;
            videoView.setVideoPath(this.streamUrl);
            startPlayback();
        }
    }


    /**
     * Clearing streamUrl stops startPlayback and the network receiver from restarting the stream
     * until a new URL is set.
     */
    public void reset() {
        resetFlag = true;
        videoView.stopPlayback();
        videoView.release(true);

        streamUrl = null;
    }

    /**
     * End releases the player and hides the video and overlays; replay shows the bar with disabled
     * controls; live hides the bar, so setVideoBar must come first.
     */
    public void changeStatus(int status) {
        this.status = status;
        if (isStatus(STATUS_END)) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.setVisibility(View.GONE);
            hideDialog();
            hideErrorView();
        } else if (isStatus(STATUS_REPLAY)) {
            resetControls();
            videoView.setVisibility(View.VISIBLE);
        } else if (isStatus(STATUS_LIVE)) {
            videoBar.setVisibility(View.GONE);
        }
    }

    /**
     * Starts polling right away so the time display follows playback even before onPrepared
     * enables the controls.
     */
    private void resetControls() {
        videoBar.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        seekBar.setEnabled(false);
        timeView.setText("00:00:00");
        enterButton.setEnabled(false);
        startProgressUpdate();
    }

    /**
     * Stopping first keeps the old handler's pending messages from forming a second loop.
     */
    final void startProgressUpdate() {
        stopProgressUpdate();
        progressHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                int totalTime = videoView.getDuration();
                int currentTime = videoView.getCurrentPosition();
                lastPosition = currentTime;
                // Skips updates while dragging, before a duration is known, or when the position
                // is past the end.
                if (totalTime > 0 && currentTime > 0
                        && !seeking
                        && currentTime <= totalTime) {
                    // For example, 30000 ms into 120000 ms gives 30000 * 100 / 120000 = 25.
                    int progress = currentTime * 100 / totalTime;
                    seekBar.setProgress(progress);
                    timeView.setText(StringUtil.parseTime(currentTime));
                }
                // Reposts itself every 500 ms until stopProgressUpdate removes the messages and
                // drops the handler.
                progressHandler.sendEmptyMessageDelayed(0, 500);
            }
        };
        progressHandler.sendEmptyMessage(0);
    }

    final void stopProgressUpdate() {
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler = null;
        }
    }

    /**
     * Clears any pending hint first, so only the most recent request is shown, after its delay in
     * ms.
     */
    final void showStatusDelayed(final int statusResId, final int delay) {
        if (statusHandler != null) {
            statusHandler.removeCallbacksAndMessages(null);
            statusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    statusHint.setText(statusResId);
                    statusBar.setVisibility(View.VISIBLE);
                    if (containerShowListener != null) {
                        containerShowListener.onShow();
                    }
                }
            }, delay);
        }
    }

    /**
     * Cancels a pending hint as well, so a delayed buffering hint cannot appear after playback has
     * resumed.
     */
    public void hideDialog() {
        if (statusHandler != null) {
            statusHandler.removeCallbacksAndMessages(null);
        }
        statusBar.setVisibility(View.GONE);
    }

    /**
     * Returns false without touching the player when no URL is set or the network is down.
     */
    final boolean startPlayback() {
        boolean start = false;
        if (streamUrl != null && connected) {
            videoView.start();
            showStatusDelayed(R.string.jhs_live_status_waiting, 0);
            start = true;
        }
        return start;
    }

    /**
     * Restarts the stream when a connection returns after being lost, shows a toast for non-wifi
     * connections or no connection, and passes the new state to the manager.
     */
    public class NetworkBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            JuLog.i(logTag, "onReceive--");

            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

            boolean connect = false;
            boolean mobileNetwork = false;
            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                // 当前连接
                connect = true;
                String networkType = "other";
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = "wifi";
                    // Reacts only to a change from disconnected to connected, with a stream set
                    // and the screen not in the end status.
                    if (!connected && streamUrl != null && !isStatus(STATUS_END)) {
                        JuLog.i(logTag, "onReceive-- start");
                        videoView.suspend();
                        videoView.start();
                        showStatusDelayed(R.string.jhs_live_status_waiting, 0);
                    }
                } else {
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        mobileNetwork = true;
                        networkType = "3g";
                    }
                    // Shown on every connectivity broadcast that reports a non-wifi connection,
                    // including mobile and other types.
                    Toast.makeText(VideoFrame.this.context,
                            VideoFrame.this.context.getString(R.string.jhs_live_mobile_network_hint),
                            Toast.LENGTH_SHORT).show();

                    if (!connected && streamUrl != null && !isStatus(STATUS_END)) {
                        JuLog.i(logTag, "onReceive-- start");
                        videoView.suspend();
                        videoView.start();
                        showStatusDelayed(R.string.jhs_live_status_waiting, 0);

                    }
                }
                JuLog.d(logTag, "connect-" + networkType);
            } else {
                JuLog.d(logTag, "disconnect:");
                // 当前无连接
                Toast.makeText(VideoFrame.this.context,
                        VideoFrame.this.context.getString(R.string.jhs_live_status_error_hang),
                        Toast.LENGTH_SHORT).show();
            }

            // Updated only after the checks above, which rely on the previous value to detect a
            // reconnect.
            connected = connect;
            VideoViewManager.getInstance().notifyNetworkChange(connect, mobileNetwork);
        }
    }

    /**
     * to listener VideoFrame container show event
     */
    public interface IOnVideoContainerShowListener {
        void onShow();
    }

    /**
     * Returns whether the screen is currently locked.
     */
    public static final boolean isScreenLocked(Context context) {
        // inKeyguardRestrictedInputMode reports true while the keyguard is showing.
        KeyguardManager keyguardManager =
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.inKeyguardRestrictedInputMode();
    }
}
