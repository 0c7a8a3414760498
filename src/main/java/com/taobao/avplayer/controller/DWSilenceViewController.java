/*
 * Builds a bottom overlay holding a progress bar, an animated GIF and an empty container that
 * callers can fill, attaches it to the root container, and keeps the bar in step with the video.
 * The controller registers itself as a lifecycle listener on the video view. Playback start shows
 * the overlay, pause stops the animation and polling, and completion or error hides it. Progress
 * is polled through a Handler every 700 ms: startUpdate queues the first message, handleMessage
 * calls updateProgress, and updateProgress requeues itself while the play state allows. After
 * destroy the handler is cleared, so show and the polling methods stop posting messages.
 */
package com.taobao.avplayer.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.avplayer.util.UIUtils;
import com.taobao.avplayer.view.BaseVideoView;
import com.taobao.avplayer.view.DWContainer;
import com.taobao.avplayer.widget.GifImageView;
import com.taobao.ju.android.R;

public class DWSilenceViewController implements Handler.Callback, IDWVideoPlayerLifecycleListener {
    public static final int MSG_UPDATE_PROGRESS = 1;
    public static final int UPDATE_PROGRESS_TIME = 700;

    public Handler mHandler;

    private ViewGroup mVideoSilenceView;
    protected DWContainer mRootView;
    protected Context mContext;
    public BaseVideoView mVideoView;
    private GifImageView mGifImageView;
    private ProgressBar mProgressBar;
    private FrameLayout mBottomContainer;


    /**
     * The fields must be assigned before initView, which reads mContext and mRootView. The Handler
     * is created last, with this object as its callback, and it runs on the looper of the thread
     * that calls the constructor.
     */
    public DWSilenceViewController(Context context, DWContainer rootView, BaseVideoView videoView) {
        mContext = context;
        mRootView = rootView;
        mVideoView = videoView;
        mVideoView.registerIVideoPlayerLifeListener(this);

        initView();
        mHandler = new Handler(this);
    }

    protected void initView() {
        // Inflated with no parent, so the layout root's own params are not applied; the parent's
        // addView call at the end of this method supplies them.
        mVideoSilenceView = (ViewGroup) LayoutInflater.from(mContext.getApplicationContext()).inflate(
                R.layout.tbavsdk_video_silence, null, false);
        mProgressBar = (ProgressBar) mVideoSilenceView.findViewById(R.id.tbavsdk_video_silence_progress);


        int gifViewWidth = UIUtils.dip2px(mContext, 18);
        int gifViewHeight = gifViewWidth;


        mBottomContainer = new FrameLayout(mContext);
        FrameLayout.LayoutParams bottomContainerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The right margin is 20 dp plus the 18 dp GIF width, which is 38 dp. The GIF spans 10 to
        // 28 dp from the right edge, so the container ends 10 dp to the left of the GIF.
        bottomContainerParams.rightMargin = UIUtils.dip2px(mContext, 20) + gifViewWidth;
        bottomContainerParams.bottomMargin = UIUtils.dip2px(mContext, 8);
        bottomContainerParams.gravity = Gravity.RIGHT;
        // Index 0 draws the container beneath the inflated children, and the GIF is inserted just
        // above it at index 1.
        mVideoSilenceView.addView(mBottomContainer, 0, bottomContainerParams);


        mGifImageView = new GifImageView(mContext);
        mGifImageView.setImageResource(R.drawable.tbavsdk_video_silence_play);
        FrameLayout.LayoutParams playgifParams = new FrameLayout.LayoutParams(gifViewWidth, gifViewHeight);
        playgifParams.rightMargin = UIUtils.dip2px(mContext, 10);
        playgifParams.bottomMargin = UIUtils.dip2px(mContext, 8);
        playgifParams.gravity = Gravity.RIGHT;
        mVideoSilenceView.addView(mGifImageView, 1, playgifParams);

        // Hidden until show succeeds.
        mVideoSilenceView.setVisibility(View.GONE);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mRootView.addView(mVideoSilenceView, layoutParams);
    }

    /**
     * A null view is ignored. Null params fall back to FrameLayout's default wrap-content params.
     */
    public void addView2BottomContainer(View view, FrameLayout.LayoutParams lp) {

        if (view != null) {
            if (lp == null) {
                mBottomContainer.addView(view);
            } else {
                mBottomContainer.addView(view, lp);
            }
        }

    }

    public void show() {
        // Only root mode 2 shows the overlay. In any other mode a video start leaves it hidden and
        // starts no polling.
        if (mRootView != null && mRootView.getCurrentMode() == 2) {
            mVideoSilenceView.setVisibility(View.VISIBLE);
            mGifImageView.play();
            startUpdate();
        }

    }

    public void hide() {
        mVideoSilenceView.setVisibility(View.GONE);
        mGifImageView.stop();
    }

    public void destroy() {
        mGifImageView.stop();
        stopUpdate();
        // Drops every pending message so that no updateProgress runs after teardown. Nulling the
        // handler makes startUpdate and updateProgress return early from then on.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mRootView = null;
        mContext = null;
    }

    protected void startUpdate() {

        // Polling is not started while the play state is 4 or 2.
        if (mVideoView != null
                && mVideoView.getPlayState() != 4
                && mVideoView.getPlayState() != 2
                && mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_PROGRESS_TIME);
        }
    }

    protected void stopUpdate() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        }
    }

    private void updateProgress() {

        if (mVideoView == null || mHandler == null) {
            return;
        }

        if (mVideoView.isAvailable()) {
            int currentPosition = mVideoView.getCurrentPosition();
            int totalPosition = mVideoView.getDuration();

            int progress = 0;
            float progressF = 0;
            // Progress is in thousandths of the duration, rounded up. For example, 1234 ms of
            // 60000 ms gives 20.57, so the bar is set to 21. A zero or negative duration leaves
            // the bar at 0.
            if (totalPosition > 0) {
                progressF = 1000 * ((1.0f * currentPosition) / totalPosition);
                progress = (int) Math.ceil(progressF);
            }

            if (DWSystemUtils.isApkDebuggable()) {
                DWLogUtils.d("DWPlayerController", "updateSeekBarProgress >>> currentPosition: " + currentPosition + ", progress : " + progress + ", progressF:" + progressF);
            }
            mProgressBar.setProgress(progress);
        }

        // Requeues unless the state is 3, 7 or 4. Removing first keeps at most one message
        // pending, even if startUpdate queued one as well.
        if (mVideoView.getPlayState() != 3 && mVideoView.getPlayState() != 7 && mVideoView.getPlayState() != 4) {
            mHandler.removeMessages(MSG_UPDATE_PROGRESS);
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_PROGRESS_TIME);
        }
    }


    @Override
    public void onVideoStart() {
        show();
    }

    @Override
    public void onVideoPause(boolean isComplete) {
        // The overlay stays visible here. onVideoPlay restarts the animation and polling.
        mGifImageView.stop();
        stopUpdate();

    }

    @Override
    public void onVideoPlay() {
        // Resumes the animation and, while the silence view is shown, the progress polling.
        mGifImageView.play();
        if (mVideoSilenceView.getVisibility() == View.VISIBLE) {
            startUpdate();
        }
    }

    @Override
    public void onVideoSeekTo(int progress) {

    }

    @Override
    public void onVideoPrepared(Object mp) {

    }

    @Override
    public void onVideoError(Object mp, int what, int extra) {
        // Stopping polling before hiding ensures no queued update touches the bar after an error.
        stopUpdate();
        hide();
    }

    @Override
    public void onVideoInfo(Object mp, int what, int extra) {

    }

    @Override
    public void onVideoComplete() {
        // Completion is handled the same way as an error.
        stopUpdate();
        hide();
    }

    @Override
    public void onVideoClose() {

    }

    @Override
    public void onVideoFullScreen() {

    }

    @Override
    public void onVideoNormalScreen() {

    }

    @Override
    public void onVideoTimeChanged(int currentTime) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        if (DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.d("DWSilenceViewController", "handleMessage >>> what:" + String.valueOf(msg.what) + "," + msg.toString());
        }
        switch (msg.what) {
            case MSG_UPDATE_PROGRESS:
                updateProgress();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well; a plain Handler does
        // nothing there.
        return false;
    }
}
