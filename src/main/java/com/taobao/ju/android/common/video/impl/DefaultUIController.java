/*
 * Drives a bottom-anchored playback bar: attachToParent builds the views through the generator and
 * adds them, click and seek listeners forward user actions to the IPlayerController, and a
 * WeakUIHandler runs a one-second progress refresh loop and a delayed auto-hide. The paused and
 * controlsVisible flags gate that work: refresh only reschedules while not paused, and progress
 * text updates only while visible. Several paths dereference playerController without a null
 * check, so setPlayerController must come before playback events or clicks. detachedFromParent
 * drops views and pending messages, and a later show creates a new handler.
 */
package com.taobao.ju.android.common.video.impl;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.ju.android.common.video.interf.ControllerViewHolder;
import com.taobao.ju.android.common.video.interf.IControllerGenerator;
import com.taobao.ju.android.common.video.interf.IPlayerController;
import com.taobao.ju.android.common.video.interf.UIController;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

/**
 * 默认的控制器
 */
public class DefaultUIController implements UIController {
	/**
	 * Source of position, duration and buffer values, and target of play, pause, seek and
	 * fullscreen commands; it is set to null on detach.
	 */
	IPlayerController playerController;
	private IControllerGenerator generator;
    /**
     * True from attach until setPlayState(true); while true the refresh loop stops and show() does
     * not schedule an auto-hide.
     */
    private boolean paused;
    private boolean controlsVisible;
    
    //播放控制器资源
    private int pauseResId;
    private int startResId;
    private int fullscreenResId;
    private int unFullscreenResId;
    
    //播放控制器界面
    private View controllerLayout;
    private ImageView pauseButton;
    private ImageView fullScreenButton;
    TextView currentTimeView;
    private TextView totalTimeView;
    private SeekBar seekBar;
    
    /**
     * Scratch buffer shared with formatter, reused by every formatTime call.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private Handler handler;
    
    /**
     * Message codes used by WeakUIHandler; removing by code cancels pending hides or refreshes.
     */
    private static final int HIDE_CONTROLLER_MSG_WHAT = 1;
    private static final int REFRESH_PROGRESS_MSG_WHAT = 2;
 
    public DefaultUIController(IControllerGenerator generator) {
    	if(generator ==null){
			throw new IllegalArgumentException("DefaultUIController() generator == null");
		}
    	this.generator =generator;
	}
   
    @Override
	public void setPlayerController(IPlayerController playerController) {
		this.playerController = playerController;
	}

	/**
	 * Holds the controller weakly so queued delayed messages do not keep it from being collected;
	 * a message arriving after collection is ignored.
	 */
	private static class WeakUIHandler extends Handler{
    	private final WeakReference<DefaultUIController> ownerRef;
    	WeakUIHandler(DefaultUIController owner){
    		ownerRef = new WeakReference<DefaultUIController>(owner);
    	}
    	@Override
    	public void handleMessage(Message msg) {
    		DefaultUIController owner = ownerRef.get();
    		if(owner !=null){
    			 switch (msg.what) {
                 case HIDE_CONTROLLER_MSG_WHAT:
                	 owner.hide();
                     break;
                 case REFRESH_PROGRESS_MSG_WHAT:
                     // While playing, each refresh message updates progress and posts the next one
                     // 1000 ms later, forming a loop; once paused it clears queued refreshes and
                     // the loop ends.
                     if (!owner.isOnPause()) {
                    	 owner.updateProgress();
                         msg = obtainMessage(REFRESH_PROGRESS_MSG_WHAT);
                         sendMessageDelayed(msg, 1000);
                     } else {
                         removeMessages(REFRESH_PROGRESS_MSG_WHAT);
                     }
                     break;
                 }
    		}
    	}
    }
    
    @Override
    public void attachToParent(ViewGroup exactRoot) {
        // Full width, content height and bottom gravity place the bar at the bottom of a
        // FrameLayout-style parent.
        exactRoot.addView(createControllerView(exactRoot),new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        controlsVisible = true;
        // The bar starts visible and paused, so a show() before setPlayState(true) neither starts
        // the refresh loop nor schedules a hide.
        paused = true;
    }
    
    @Override
	public void detachedFromParent(){
    	playerController = null;
    	seekBar=null;
    	totalTimeView = null;
    	currentTimeView =null;
    	pauseButton =null;
    	fullScreenButton = null;
    	formatBuilder =null;
    	formatter = null;
        if(handler !=null){
        	// Both message kinds are cancelled before the handler is dropped, so no queued hide or
        	// refresh runs against the nulled views.
        	handler.removeMessages(HIDE_CONTROLLER_MSG_WHAT);
        	handler.removeMessages(REFRESH_PROGRESS_MSG_WHAT);
        	handler =null;
        }
        if(controllerLayout !=null){
        	if(controllerLayout instanceof ViewGroup){
    			 ((ViewGroup)controllerLayout).removeAllViews();
        	}
        	controllerLayout = null;
        }
	}

	private View createControllerView(ViewGroup exactRoot){
    	// The generator may leave widgets null; listeners are attached only to the ones present,
    	// and other methods also check for null before use.
    	ControllerViewHolder views = generator.generateMediaController(exactRoot);
    	this.pauseResId=views.pauseResId;
    	this.startResId=views.startResId;
    	this.fullscreenResId=views.fullscreenResId;
    	this.unFullscreenResId=views.unFullscreenResId;
    	
    	this.controllerLayout = views.controllerLayout;
    	this.pauseButton = views.pauseButton;
    	if (pauseButton != null) {
    		pauseButton.setOnClickListener(pauseClickListener);
    	}
	    this.fullScreenButton = views.fullScreenButton;
        if (fullScreenButton != null) {
        	fullScreenButton.setOnClickListener(fullScreenClickListener);
        }
        this.seekBar = views.seekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(seekListener);
            // The bar runs on a 0–1000 scale; updateProgress writes per-mille of duration and the
            // seek listener reads it back the same way.
            seekBar.setMax(1000);
        }
        this.totalTimeView = views.totalTimeTv;
        this.currentTimeView = views.currentTimeTv;
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        return views.parentLayout;
    }
	
	@Override
    public void show() {
        show(5000);
    }
    
    /**
     * With timeout > 0 while playing, this starts one refresh at once and replaces any pending
     * hide with one due after timeout ms. With timeout <= 0 or while paused, it cancels both, so
     * the bar stays up until hidden; the seek listener calls show(-1) for this during a drag.
     */
    public void show(int timeout) {
        if (!controlsVisible) {
        	controlsVisible = true;
        	if(controllerLayout !=null){
        		controllerLayout.setVisibility(View.VISIBLE);
        	}
        }
        if(handler ==null){
        	handler = new WeakUIHandler(this);
        }
        if (timeout > 0 && !paused) {
            handler.sendEmptyMessage(REFRESH_PROGRESS_MSG_WHAT);
            Message msg = handler.obtainMessage(HIDE_CONTROLLER_MSG_WHAT);
            handler.removeMessages(HIDE_CONTROLLER_MSG_WHAT);
            handler.sendMessageDelayed(msg, timeout);
        } else {
            handler.removeMessages(REFRESH_PROGRESS_MSG_WHAT);
            handler.removeMessages(HIDE_CONTROLLER_MSG_WHAT);
        }
    }
	
	@Override
    public void hide() {
		// Hiding does not stop the refresh loop; updateProgress only skips its view updates while
		// controlsVisible is false.
		controlsVisible = false;
		if(controllerLayout!=null){
			controllerLayout.setVisibility(View.GONE);
		}
    }
	
	@Override
	public void toggle(){
		if (!controlsVisible) {
            show(5000);
        } else {
            hide();
        }
	}

    /**
     * Converts milliseconds to HH:MM:SS, e.g. 3,725,000 ms → 3725 s → 1 h, 62 % 60 = 2 min, 5 s →
     * "01:02:05"; hours are not wrapped.
     */
    String formatTime(int duration) {
    	int totalSeconds = duration / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Formatter appends to formatBuilder, so it is cleared first or each result would carry
        // the earlier text.
        formatBuilder.setLength(0);
        return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    private void updateProgress(){
        int currentTime = playerController.getCurrentPosition();
    	int totalTime = playerController.getDuration();
        int percent =0;
        int position =0;
        if(totalTime > 0){
        	// Float math keeps 1000 * currentTime from overflowing int on long positions; e.g.
        	// 30,000 of 120,000 ms gives 250.
        	percent = (int) (1000 * (1.0f * currentTime / totalTime));
        	// Buffer percentage is 0–100 and is multiplied by 10 below to fit the 1000 scale of
        	// the bar.
        	position = playerController.getBufferPercentage();
        }
        if (controlsVisible) {
            if (totalTimeView != null) {
            	// Shows remaining time with a minus sign, e.g. 120,000 − 30,000 ms → "-00:01:30".
            	totalTimeView.setText("-" +formatTime(totalTime -currentTime));
            }
            if (currentTimeView != null) {
            	currentTimeView.setText(formatTime(currentTime));
            }
            if (seekBar != null) {
                seekBar.setProgress(percent);
                seekBar.setSecondaryProgress(position * 10);
            }
        }
    }
  
    /**
     * Re-arms the 5-second auto-hide whatever the play state, replacing any pending hide.
     */
    void onFullScreenClick() {
		playerController.toggleFullScreen();
        if(handler == null){
        	handler = new WeakUIHandler(this);
        }
        Message msg = handler.obtainMessage(HIDE_CONTROLLER_MSG_WHAT);
        handler.removeMessages(HIDE_CONTROLLER_MSG_WHAT);
        handler.sendMessageDelayed(msg, 5000L);
	}
    
    @Override
	public void setFullScreenState(boolean isFullScreen) {
		if(isFullScreen){
        	// Assumes the generator supplied a fullscreen button; the icon shows the action
        	// available, "exit fullscreen" while in fullscreen.
        	fullScreenButton.setImageResource(unFullscreenResId);
        }else{
        	fullScreenButton.setImageResource(fullscreenResId);
        }
	}

	void onPlayPauseClick() {
        // The branch follows the player's real state, not the paused flag, so the icon and flag
        // follow what the player reports.
        if (playerController.isPlaying()){
        	playerController.pause();
        	setPlayState(false);
        }else{
        	playerController.start();
        	setPlayState(true);
        }
        if(handler == null){
        	handler = new WeakUIHandler(this);
        }
        handler.removeMessages(HIDE_CONTROLLER_MSG_WHAT);
        // Checked again after the command so the auto-hide is armed only if playback is actually
        // running; when paused the bar stays up.
        if(playerController.isPlaying()){
        	Message msg = handler.obtainMessage(HIDE_CONTROLLER_MSG_WHAT);
            handler.sendMessageDelayed(msg, 5000L);
        }
	}

	@Override
	public void setPlayState(boolean isPlaying){
		// Besides the icon, this starts or stops the refresh loop when a handler exists; before
		// the first show there is none and only the flag changes.
		this.paused =!isPlaying;
		if(pauseButton!=null){
			if(isPlaying){
				pauseButton.setImageResource(pauseResId);
			}else{
				pauseButton.setImageResource(startResId);
			}
		}
		
		if(handler!=null){
			if (paused) {
				handler.removeMessages(REFRESH_PROGRESS_MSG_WHAT);
			}else{
				//恢复进度条的定时刷新
				handler.sendEmptyMessage(REFRESH_PROGRESS_MSG_WHAT);
			}
		}
	}
	
	public boolean isOnPause(){
		return paused;
	}

	@Override
	public void resetViews() {
		if (currentTimeView != null) {
        	currentTimeView.setText(formatTime(0));
        }
		if (seekBar != null) {
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
        }
		setPlayState(false);
	}

	@Override
	public void setTimeVisibility(int visibility) {
		// Changed only when both views exist, so the two time labels never end up with different
		// visibility.
		if (currentTimeView != null && totalTimeView != null) {
			currentTimeView.setVisibility(visibility);
			totalTimeView.setVisibility(visibility);
		}
	}

	private View.OnClickListener pauseClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			 onPlayPauseClick();
		}
	};
	
	private View.OnClickListener fullScreenClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			onFullScreenClick();
		}
	};
	
	private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener(){
		// −1 means the user has not moved the thumb in this drag, so onStopTrackingTouch skips the
		// seek on a plain tap.
		private int newPosition=0;
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			show(-1);
			newPosition = -1;
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if(playerController == null){
				return;
			}
			if (fromUser) {
				long duration = playerController.getDuration();
				// Maps the 0–1000 progress back to milliseconds, e.g. 250 of a 120,000 ms duration
				// → 30,000, and shows it as the current time while dragging.
				newPosition = (int) ((duration * (progress / 1000f)));
                if (currentTimeView != null && fromUser) {
                	currentTimeView.setText(formatTime(newPosition));
                }
            }
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if(playerController !=null && newPosition >= 0){
				playerController.seekTo(newPosition);
			}
			// Re-arms the hide and, if playing, restarts the refresh that show(-1) cancelled when
			// the drag began.
			show(5000);
		}
	};

	
}
