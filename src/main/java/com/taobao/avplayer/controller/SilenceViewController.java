/*
 * Shows a strip at the bottom of a DWContainer with a progress bar, an animated play icon and a
 * container for extra views, and keeps the bar in step with a BaseVideoView. It registers itself
 * as the view's lifecycle listener: start shows the strip, pause stops the icon and polling, and
 * error and completion hide it. Progress is polled by a Handler that reposts MSG_UPDATE_PROGRESS
 * every 700 ms while the play state allows it. destroy drops queued messages and the handler.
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
import com.taobao.avplayer.util.ApkDebugChecker;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.DensityUtils;
import com.taobao.avplayer.view.BaseVideoView;
import com.taobao.avplayer.view.DWContainer;
import com.taobao.avplayer.widget.GifImageView;
import com.taobao.ju.android.R;

public class SilenceViewController implements Handler.Callback, IDWVideoPlayerLifecycleListener {

    protected Context context;

    protected DWContainer container;

    private ViewGroup silenceView;

    //进度条
    private ProgressBar progressBar;

    //播放图标
    private GifImageView playIcon;

    private FrameLayout bottomContainer;

    public BaseVideoView mVideoView;

    /**
     * Created after initViews on the constructing thread, whose Looper Handler(Callback) needs.
     * destroy nulls it, which turns scheduling and updates into no-ops.
     */
    public Handler mHandler;

    public static final int MSG_UPDATE_PROGRESS = 1;
    /**
     * Interval in milliseconds between progress refreshes.
     */
    public static final int UPDATE_PROGRESS_TIME = 700;  //ms

    public SilenceViewController(Context context, DWContainer container, BaseVideoView videoView){
        this.context = context;
        this.container = container;
        this.mVideoView = videoView;
        videoView.registerIVideoPlayerLifeListener(this);
        initViews();
        mHandler = new Handler(this);
    }

    protected void initViews(){
        // Inflated with no parent so the layout params set below apply when it is added to the
        // container.
        silenceView = (ViewGroup) LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.tbavsdk_video_silence,null,false);
        progressBar = (ProgressBar) silenceView.findViewById(R.id.tbavsdk_video_silence_progress);

        int iconSize = DensityUtils.dip2px(context,18);

        bottomContainer = new FrameLayout(context);
        //除了播放图标和进度条之外的区域容器
        FrameLayout.LayoutParams bottomContainerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        // The icon is 18dp wide with a 10dp right margin, so it spans 10 to 28dp from the right
        // edge; the 38dp right margin here leaves a 10dp gap to its left.
        bottomContainerLayoutParams.rightMargin = iconSize + DensityUtils.dip2px(context,20);
        bottomContainerLayoutParams.bottomMargin = DensityUtils.dip2px(context,8);
        bottomContainerLayoutParams.gravity = Gravity.RIGHT;
        // Index 0 here and index 1 for the icon place both ahead of the inflated group's own
        // children in child order.
        silenceView.addView(bottomContainer, 0, bottomContainerLayoutParams);

        playIcon = new GifImageView(context);
        playIcon.setImageResource(R.drawable.tbavsdk_video_silence_play);
        FrameLayout.LayoutParams playIconLayoutParams = new FrameLayout.LayoutParams(iconSize,iconSize);
        playIconLayoutParams.rightMargin = DensityUtils.dip2px(context,10);
        playIconLayoutParams.bottomMargin = DensityUtils.dip2px(context,8);
        playIconLayoutParams.gravity = Gravity.RIGHT;
        silenceView.addView(playIcon,1,playIconLayoutParams);
        // Starts hidden; show makes it visible.
        silenceView.setVisibility(View.GONE);

        // Full width and wrapped height, pinned to the container's bottom.
        FrameLayout.LayoutParams silenceLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        container.addView(silenceView,silenceLayoutParams);
    }

    public void addView2BottomContainer(View view,FrameLayout.LayoutParams params){
        // A null view is ignored; null params fall back to addView's defaults.
        if(view != null){
            if(params == null){
                bottomContainer.addView(view);
            }else{
                bottomContainer.addView(view,params);
            }
        }
    }

    public void show(){
        // Shown only when the container reports mode 2; otherwise nothing changes and no polling
        // starts.
        if(container != null && (container.getCurrentMode() == 2)){
            silenceView.setVisibility(View.VISIBLE);
            playIcon.play();
            scheduleProgressUpdate();
        }
    }

    public void hide() {
        // Polling is not cancelled here, so onVideoError and onVideoComplete cancel it before
        // calling this.
        silenceView.setVisibility(View.GONE);
        playIcon.stop();
    }

    public void destroy() {
        playIcon.stop();
        cancelProgressUpdate();
        if (mHandler != null) {
            // Removes every queued message and callback, then nulls the handler and references so
            // later posts are skipped and show does nothing.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        container = null;
        context = null;
    }

    protected void scheduleProgressUpdate() {
        // No update is posted while the play state is 4 or 2, or after destroy.
        if (mVideoView != null && mVideoView.getPlayState() != 4
                && mVideoView.getPlayState() != 2 && mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_PROGRESS_TIME);
        }
    }

    protected void cancelProgressUpdate() {
        if (mHandler != null) {
            // Only the progress message is removed; other callbacks on the handler stay.
            mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        }
    }

    private void updateProgress() {
        if (mVideoView == null || mHandler == null) {
            return;
        }

        // The bar keeps its last value when the view is not available.
        if (mVideoView != null && mVideoView.isAvailable()) {
            int currentPosition = mVideoView.getCurrentPosition();
            int duration = mVideoView.getDuration();
            int progress = 0;
            float progressF = 0;
            if (duration > 0) {
                // Progress is in thousandths of the duration, rounded up: 12345 ms of 60000 ms
                // gives 205.75, shown as 206. A non-positive duration gives 0.
                progressF = (1000) * (1.0f * currentPosition / duration);
                progress = (int) Math.ceil(progressF);
            }
            if(ApkDebugChecker.isApkDebuggable()) {
                DWLogUtils.d("DWPlayerController", "updateSeekBarProgress >>> currentPosition: " + currentPosition + ", progress : " + progress+", progressF:"+progressF);
            }
            progressBar.setProgress(progress);
        }

        // Reschedules itself unless the play state is 3, 7 or 4, so polling stops on its own in
        // those states.
        if (mVideoView.getPlayState() != 3
                && mVideoView.getPlayState() != 7
                && mVideoView.getPlayState() != 4) {
            // Removing first keeps at most one update pending, even if scheduleProgressUpdate also
            // posted one.
            mHandler.removeMessages(MSG_UPDATE_PROGRESS);
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_PROGRESS_TIME);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(ApkDebugChecker.isApkDebuggable()) {
            DWLogUtils.d("DWSilenceViewController", "handleMessage >>> what:" + String.valueOf(msg.what) + "," + msg.toString());
        }
        switch (msg.what) {
            case MSG_UPDATE_PROGRESS:
                updateProgress();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    @Override
    public void onVideoStart() {
        show();
    }

    @Override
    public void onVideoPause(boolean pauseByContainer) {
        // Stops the icon and polling but leaves the strip visible.
        playIcon.stop();
        cancelProgressUpdate();
    }

    @Override
    public void onVideoSeekTo(int skipTime) {

    }

    @Override
    public void onVideoTimeChanged(int skipTime) {

    }

    @Override
    public void onVideoPlay() {
        // Restarts only the icon animation; polling is not rescheduled here.
        playIcon.play();
    }

    @Override
    public void onVideoPrepared(Object player) {

    }

    @Override
    public void onVideoError(Object player, int what, int extra) {
        cancelProgressUpdate();
        hide();
    }

    @Override
    public void onVideoInfo(Object player, int what, int extra) {

    }

    @Override
    public void onVideoComplete() {
        cancelProgressUpdate();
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

}
