/*
 * Builds a bottom playback bar inside a DWContainer and keeps it in step with a VideoPlayerView.
 * The constructor registers for player lifecycle callbacks, inflates and attaches the bar, then
 * creates a Handler whose messages come back to handleMessage. Two delayed messages drive the bar:
 * one hides it five seconds after it is shown, the other refreshes the time labels and seek bar
 * every 700 ms while playback continues. The seek bar works in thousandths of the duration, and
 * newPosition carries a drag's target from the touch callbacks to the progress refresh. destroy
 * drops pending messages and both references.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.avplayer.util.ApkDebugChecker;
import com.taobao.avplayer.utils.DipUtils;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.utils.TimeFormatUtils;
import com.taobao.avplayer.view.DWContainer;
import com.taobao.avplayer.view.VideoPlayerView;
import com.taobao.ju.android.R;

/**
 * Because handleMessage returns false, messages also reach the Handler's own handleMessage, which
 * does nothing for a plain Handler.
 */
public class DWPlayerController implements Handler.Callback, SeekBar.OnSeekBarChangeListener, IDWVideoPlayerLifecycleListener {

    private static final String TAG = "DWPlayerController";
    
	public static final int MSG_HIDE_CONTROLLER = 0;
    public static final int MSG_UPDATE_SEEKBAR_PROGRESS = 1;

    /**
     * Milliseconds between two seek bar refreshes.
     */
    public static final int UPDATE_PROGRESS_TIME = 700;
    /**
     * Milliseconds the bar stays visible after the last showController call.
     */
    public static final int HIDE_DELAY_TIME = 5000;
    
    public static final int WEITAO_SEEK_BAR_MARGIN_RIGHT = 8;
    /**
     * Seek target in milliseconds. It is -1 between touch-down and the first user drag, and 0 when
     * no seek is pending.
     */
    private int newPosition = 0;

    /**
     * Filled in by initControllerView, which also returns it, so after init this and holder refer
     * to the same object.
     */
    public ControllerHolder mControllerHolder;

    private ControllerHolder holder;

    public DWContainer mRootContainer;
    public VideoPlayerView mVideoView;
    
    public Handler mHandler;
    /**
     * The handler is created after init, so nothing during inflation can post messages. It is
     * bound to the looper of the constructing thread, so construction must happen on a thread with
     * a looper.
     */
    public DWPlayerController(DWContainer rootContainer,VideoPlayerView videoplayView){
    	this.mVideoView = videoplayView;
    	this.mRootContainer = rootContainer;
    	this.mVideoView.registerIVideoPlayerLifeListener(this);
    	init(rootContainer);
    	mHandler = new Handler(this);
	}
    /**
     * 初始化控制器视图
     *
     * @param rootView 控制器视图的父布局
     */
    public View init(ViewGroup rootView) {

        holder = initControllerView(rootView);

        if (holder.playOrPauseButton != null) {
            holder.playOrPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        }

        if (holder.toggleScreenButton != null) {
            holder.toggleScreenButton.setOnClickListener(new ToggleScreenClickListener(this));
        }

        if (holder.seekBar != null) {
            holder.seekBar.setOnSeekBarChangeListener(this);
            // With a maximum of 1000, progress is thousandths of the duration. Both
            // onProgressChanged and updateSeekBarProgress rely on this scale.
            holder.seekBar.setMax(1000);
        }



        return holder.parentLayout;
    }

    /**
     * 生成控制布局的View控件
     */
    protected ControllerHolder initControllerView(ViewGroup root) {
        // A null root is rejected before anything is inflated.
        if(root == null) {
            throw new IllegalArgumentException("DefaultControllerGenerator generateMediaController() root=null");
        }
        ViewGroup parent = root;
        Context context = parent.getContext().getApplicationContext();
        // Inflated with no parent and without attaching, so the layout params come from the
        // addView call below.
        ViewGroup parentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.tbavsdk_video_bottom_controller, null, false);

        mControllerHolder = new ControllerHolder();
        mControllerHolder.parentLayout = parentView;

        mControllerHolder.controllerLayout =  parentView.findViewById(R.id.video_controller_layout);
        mControllerHolder.playOrPauseButton = (ImageView) parentView.findViewById(R.id.video_controller_play_btn);
        mControllerHolder.currentTimeTv = (TextView) parentView.findViewById(R.id.video_controller_current_time);
        mControllerHolder.totalTimeTv = (TextView) parentView.findViewById(R.id.video_controller_total_time);
        mControllerHolder.seekBar = (SeekBar) parentView.findViewById(R.id.video_controller_seekBar);
        // Stays disabled until onVideoStart, onVideoPlay or onVideoPrepared enables it, so no drag
        // can start before the player is ready.
        mControllerHolder.seekBar.setEnabled(false);
        mControllerHolder.toggleScreenButton = (ImageView) parentView.findViewById(R.id.video_controller_fullscreen);
        // Full width and content height, pinned to the bottom of the root through FrameLayout
        // gravity.
        root.addView(parentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Icon resources are kept in the holder so the callbacks can swap play/pause and
        // fullscreen images.
        mControllerHolder.pauseResId = R.drawable.tbavsdk_video_btn_pause;
        mControllerHolder.startResId = R.drawable.tbavsdk_video_btn_start;
        mControllerHolder.fullscreenResId = R.drawable.tbavsdk_video_fullscreen;
        mControllerHolder.unFullscreenResId = R.drawable.tbavsdk_video_unfullscreen;

        return mControllerHolder;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mRootContainer.getPlayState() != 6 &&
                mRootContainer.getPlayState() != 7 &&
                mRootContainer.getPlayState() != 0 &&
                mRootContainer.getPlayState() != 3) {
            showController();
        }
        // -1 lets onStopTrackingTouch tell a tap without movement, which seeks nothing, from a
        // real drag.
        newPosition = -1;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(mVideoView != null && fromUser){
            // Only user drags count, so the bar's own setProgress calls never move the target.
            // Example: duration 180000 ms and progress 500 give 180000 × 0.5 = 90000 ms.
            newPosition = (int) (mVideoView.getDuration() * (progress / 1000f));
            if(ApkDebugChecker.isApkDebuggable())DWLogUtils.d(TAG,"onProgressChanged >>> progress:"+progress+", newPosition:"+newPosition);
            if(mControllerHolder != null){
                // During a drag only the label follows the thumb; the player seeks on release.
                mControllerHolder.currentTimeTv.setText(TimeFormatUtils.stringForTime(newPosition));
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek is committed only after a drag, and outside play states 6, 3 and 0.
        if(mVideoView != null && newPosition >= 0 && mVideoView.getPlayState() != 6 &&
                mVideoView.getPlayState() != 3 &&
                mVideoView.getPlayState() != 0) {
            if(ApkDebugChecker.isApkDebuggable())DWLogUtils.d(TAG,"onStopTrackingTouch >>>  newPosition:" + newPosition);
            // newPosition keeps the target after the seek, so refresh ticks are filtered until
            // playback reaches it.
            mVideoView.seekTo(newPosition);
            showController();
        } else {
            // Clearing to 0 stops the filter in updateSeekBarProgress from holding back later
            // ticks.
            newPosition = 0;
        }

    }

    /**
    * 重置播放控件的UI状态信息
    * */
    public void resetViewState() {
        newPosition = 0;
        // Back to the start icon, zero time and an empty bar, as after completion or error.
        mControllerHolder.playOrPauseButton.setImageResource(mControllerHolder.startResId);
        mControllerHolder.currentTimeTv.setText(TimeFormatUtils.stringForTime(0));
        mControllerHolder.seekBar.setProgress(0);
        mControllerHolder.seekBar.setSecondaryProgress(0);
    }

    /**
     * 隐藏视频底部导航栏
     */
    public void hideController() {
    	if(mRootContainer!=null){
	    	// Hiding the bar also changes the container's close and silence views.
	    	mRootContainer.hideCloseViewforResume();
	    	mRootContainer.showSilenceViewController();
    	}
        if (mControllerHolder.controllerLayout != null) {
            mControllerHolder.controllerLayout.setVisibility(View.GONE);
        }
        if(mHandler != null){
        	// A pending hide message is dropped so it cannot fire after a manual hide.
        	mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        }
    }

    /**
     * 显示视频底部导航条
     */
    public void showController() {
        if (mControllerHolder.controllerLayout != null
                && !isVisible()) {
            mControllerHolder.controllerLayout.setVisibility(View.VISIBLE);
        }
        if(mRootContainer!=null && !mRootContainer.isFullScreen() && !mRootContainer.isCloseViewClosed()){
            mRootContainer.showCloseView();
        }
        if(mRootContainer!=null && mRootContainer.isFullScreen()){
            mRootContainer.showOrHideBackButton(true);
        }
        // startUpdate does not remove earlier ticks, but each tick removes pending ones before
        // queuing the next, so duplicates collapse into one after a single round.
        startUpdate();
        if(mHandler != null){
        	// Removing before sending restarts the five-second countdown, so each call extends how
        	// long the bar stays visible.
        	mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        	mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER,HIDE_DELAY_TIME);
        }
    }

    /**
     * 判断视频底部导航条是否已经显示。
     */
    public boolean isVisible() {
        return mControllerHolder.controllerLayout != null && mControllerHolder.controllerLayout.getVisibility() == View.VISIBLE;
    }

    public void setVideoOnClickListener(View.OnClickListener onClickListener) {
        if (mVideoView != null) {
            // Taps go to the player's own view, not to the controller bar.
            mVideoView.getView().setOnClickListener(onClickListener);
        }
    }



    public void playVideo() {
        if(mVideoView!=null){
            mVideoView.playVideo();
        }
    }

    public void pauseVideo() {
        if(mVideoView!=null){
            mVideoView.pauseVideo(false);
        }
    }

    public void seekTo(int i) {
        if(mVideoView!=null){
            mVideoView.seekTo(i);
        }
    }

    //--------------------  进度更新-------------------------

    /**
     * 更新视频播放进度条
    * */
    private void updateSeekBarProgress() {
        if(mControllerHolder != null && mVideoView != null &&  mHandler != null){
            // The position is read only while the player is available and playing. The tick still
            // reschedules below, so the loop survives short stalls.
            if(mVideoView.isAvailable() && mVideoView.isPlaying()) {
                int currentPosition = mVideoView.getCurrentPosition();

                // A finished seek leaves newPosition at its target, so progress ticks that still
                // report a position short of it are skipped. Otherwise the bar would jump back
                // before the player reaches the target. resetViewState, onVideoClose and a drag
                // that is not committed set it back to 0.
                if (currentPosition >= newPosition ) {
                    int duration=mVideoView.getDuration();
                    float progressF=0;
                    int progress=0;
                    int bufferPercent8=0;
                    // A duration of zero or less skips the division, which leaves progress and
                    // buffer at 0.
                    if(duration>0){
                        progressF=(float)currentPosition/(float)duration*1000f;
                        // Rounding up means any started thousandth shows. Example: 1234 ms of
                        // 10000 ms gives 123.4, shown as 124.
                        progress = (int) Math.ceil(progressF);
                        bufferPercent8 = (mVideoView.getVideoBufferPercent());
                    }
                    if(ApkDebugChecker.isApkDebuggable())DWLogUtils.d(TAG,"updateSeekBarProgress >>> currentPosition: "+currentPosition+", progress : "+progress+", progressF:"+progressF);
                    mControllerHolder.totalTimeTv.setText(TimeFormatUtils.stringForTime(duration));
                    mControllerHolder.currentTimeTv.setText(TimeFormatUtils.stringForTime(currentPosition));
                    mControllerHolder.seekBar.setProgress(progress);
                    // Multiplying by 10 fits the buffer value to the 0–1000 bar, so 45 becomes
                    // 450.
                    mControllerHolder.seekBar.setSecondaryProgress(bufferPercent8 * 10);
                    mVideoView.notifyVideoTimeChanged(currentPosition);
                }
            }
            // In play states 3, 6, 7 and 4 no further tick is queued, and the loop stays stopped
            // until startUpdate runs again.
            if(mVideoView.getPlayState() != 3 && mVideoView.getPlayState() != 6 &&
                    mVideoView.getPlayState() != 7 && mVideoView.getPlayState() != 4) {
                mHandler.removeMessages(MSG_UPDATE_SEEKBAR_PROGRESS);
                mHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEKBAR_PROGRESS, UPDATE_PROGRESS_TIME);
            }
        }
    }
    protected void startUpdate() {
        if(mVideoView != null){
            // No first tick is queued in play states 4 and 2.
            if(mVideoView.getPlayState() != 4 && mVideoView.getPlayState() != 2 && mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEKBAR_PROGRESS, UPDATE_PROGRESS_TIME);
            }
        }
    }
    protected void stopUpdate() {
        if(mHandler != null){
            mHandler.removeMessages(MSG_UPDATE_SEEKBAR_PROGRESS);
        }
    }
    public void closeVideo(){
        if(mVideoView != null){
            mVideoView.closeVideo();
        }
    }
    public void toggleScreen(){
        if(mRootContainer != null){
            mRootContainer.toggleScreen();
        }
    }

    @Override
    public void onVideoStart() {
        // The seek bar becomes usable from here on; showController also starts the refresh loop
        // and the hide countdown.
        mControllerHolder.seekBar.setEnabled(true);
        if(mControllerHolder.playOrPauseButton != null){
            mControllerHolder.playOrPauseButton.setImageResource(mControllerHolder.pauseResId);
        }
        showController();
        if(mHandler != null){
        	mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER,HIDE_DELAY_TIME);
        }
    }
    
    @Override
    public void onVideoPause(boolean isComplete) {
        if(mControllerHolder.playOrPauseButton != null){
            mControllerHolder.playOrPauseButton.setImageResource(mControllerHolder.startResId);
        }
        // The refresh loop stops on pause, while the bar stays until its hide message fires.
        stopUpdate();
    }

    @Override
    public void onVideoPlay() {
        mControllerHolder.seekBar.setEnabled(true);
        if(mControllerHolder.playOrPauseButton != null){
            mControllerHolder.playOrPauseButton.setImageResource(mControllerHolder.pauseResId);
        }
    }

    @Override
    public void onVideoSeekTo(int time) {
    }

    @Override
    public void onVideoPrepared(Object obj) {
        mControllerHolder.seekBar.setEnabled(true);
        int duration =mVideoView.getDuration();
        // Only a non-negative duration is written to the total time label.
        if(duration>=0){
            mControllerHolder.totalTimeTv.setText(TimeFormatUtils.stringForTime(duration));
        }
    }

    @Override
    public void onVideoInfo(Object o, int i, int i1) {

    }

    @Override
    public void onVideoComplete() {
        stopUpdate();
        // Stopping updates first keeps a pending tick from overwriting the reset bar.
        resetViewState();
    }
    
    @Override
    public void onVideoTimeChanged(int time) {
   
    }

    @Override
    public void onVideoClose() {
        // Clearing the target keeps a seek from this playback from filtering ticks of the next
        // one.
        newPosition = 0;
    }

    @Override
    public void onVideoFullScreen() {
        if(mControllerHolder.toggleScreenButton != null){
            // While full screen, the button shows the icon for leaving full screen;
            // onVideoNormalScreen swaps it back.
            mControllerHolder.toggleScreenButton.setImageResource(mControllerHolder.unFullscreenResId);
        }
    }

    @Override
    public void onVideoNormalScreen() {
        if(mControllerHolder.toggleScreenButton != null){
            mControllerHolder.toggleScreenButton.setImageResource(mControllerHolder.fullscreenResId);
        }
    }

    @Override
    public void onVideoError(Object o, int i, int i1) {
       // After an error the bar returns to its initial look, but the refresh loop is not stopped
       // here.
       resetViewState();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(ApkDebugChecker.isApkDebuggable())DWLogUtils.d(TAG,"handleMessage >>> what:"+String.valueOf(msg.what)+","+msg.toString());
        switch (msg.what) {
            case MSG_HIDE_CONTROLLER:
                hideController();
                // Only a timed hide also hides the back button; a direct hideController call
                // leaves it as it is.
                if(mRootContainer!=null)mRootContainer.showOrHideBackButton(false);
                break;
            case MSG_UPDATE_SEEKBAR_PROGRESS:
                updateSeekBarProgress();
                break;
        }
        return false;
    }

    public void destroy(){
        if(mHandler != null){
            // A null token removes every pending hide and refresh message at once.
            mHandler.removeCallbacksAndMessages(null);
        }
        mRootContainer = null;
        mVideoView = null;
    }

    public void hideToggleScreenImg() {
        if(mControllerHolder != null && mControllerHolder.toggleScreenButton !=null){
            mControllerHolder.toggleScreenButton.setVisibility(View.GONE);
            // The cast assumes the time label sits in a LinearLayout in the inflated layout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mControllerHolder.totalTimeTv.getLayoutParams();
            // An 8 dp right margin, converted to pixels for the container's display, takes the
            // place of the hidden button's space.
            lp.rightMargin = DipUtils.dip2px(mRootContainer.getView().getContext(),8.0F);
        }
    }
}
