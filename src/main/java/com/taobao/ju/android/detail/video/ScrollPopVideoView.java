/*
 * Full-size overlay that holds one player container and places it in window coordinates. Callers
 * pass rectangles measured with getLocationInWindow, and the positioning methods subtract the
 * overlay's own window top, mMarginTop. showVideo creates the player lazily and sizes it from the
 * rectangle. It then either positions and starts the player at once or defers both to a pre-draw
 * pass until mMarginTop has been measured. releaseVideo drops the player, so the next showVideo
 * builds a new one.
 */
package com.taobao.ju.android.detail.video;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;

public class ScrollPopVideoView extends FrameLayout {
	/**
	 * Zero means not yet measured; onLayout records the value once and never updates it.
	 */
	private int mMarginTop = 0; 
	private IDWVideoPlayerLifecycleListener mLifecycleListener;
	DetailDWContainer mVideoView;
	private ImageView mCloseImgV;
	public ScrollPopVideoView(Context context) {
		super(context);
		// Only this constructor stores the application context in the player library's static
		// field.
		com.taobao.avplayer.util.ApkDebugChecker.sApplication = (Application) context.getApplicationContext();
	}

	public ScrollPopVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollPopVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if(mMarginTop == 0){
			int[] locations = new int[2];
			getLocationInWindow(locations);
			mMarginTop = locations[1];
		}
	}
	
	public void showVideo(final String url, final Rect imgRect, final boolean autoPlay){
		if(mVideoView == null){
			mVideoView = new DetailDWContainer(getContext());
			mVideoView.setVideoMode(autoPlay ? 2 : 0);
			mVideoView.setLiveOn(true);
			mVideoView.hideCloseView();
			mVideoView.useVideoCache(false);
			mVideoView.setBackgroundColor(Color.BLACK);
			// The listener is captured only here, at creation, so registering a new one later does
			// not reach an existing player.
			mVideoView.registerIVideoPlayerLifeListener(mLifecycleListener);
			mVideoView.setUTAdapter(new VideoTrackAdapter(ScrollPopVideoView.this));
			addView(mVideoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		LayoutParams lp = (LayoutParams) mVideoView.getLayoutParams();
		lp.width = imgRect.right - imgRect.left;
		lp.height = imgRect.bottom - imgRect.top;
		if(mMarginTop == 0){
			// Wait until the view is laid out so that the top margin is known
			ViewTreeObserver vto = getViewTreeObserver();
			vto.addOnPreDrawListener(new PreDrawScrollListener(ScrollPopVideoView.this, vto, imgRect,url));
			return;
		}else{
			scrollToLocation(imgRect.left, imgRect.top);
			if(mVideoView!=null)
				mVideoView.startVideo(url);
		}
	}
	
	public void pauseVideo(){
		if(mVideoView != null){
			mVideoView.pauseVideo();
		}
		showUIController();
	}
	
	public void showUIController(){
		if(mVideoView != null){
			mVideoView.showPlayController();
		}
	}
	
	public void hideUIController(){
		if(mVideoView != null){
			mVideoView.hidePlayController();
		}
	}
	
	public void showCloseView(){
		if(mVideoView != null){
			mVideoView.showCloseView();
		}
	}
	
	public void hideCloseView(){
		if(mVideoView != null){
			mVideoView.hideCloseView();
		}
	}
	
	public void releaseVideo(){
		if(mVideoView != null){
			mVideoView.destroy();
			removeView(mVideoView);
			mVideoView = null;
		}
	}
	
	public void scrollToLocation(int left, int top){
		if(mVideoView != null){
			mVideoView.setX(left);
			// Example: a row at window y 400 with the overlay's top at 150 puts the player at y
			// 250 inside the overlay.
			mVideoView.setY(top - mMarginTop);
		}
	}
	
	public void scrollToLocationY(int top){
		if(mVideoView != null){
			mVideoView.setY(top - mMarginTop);
		}
	}
	
	public void showVideoLocation(Rect rect){
		if(mVideoView != null){
			LayoutParams params = (LayoutParams) mVideoView.getLayoutParams();
			params.width = rect.right - rect.left;
			params.height = rect.bottom - rect.top;
			scrollToLocation(rect.left, rect.top);
			// requestLayout makes the changed width and height take effect; setX and setY alone
			// would move the player without resizing it.
			requestLayout();
		}
	}
	
	public void toggleControllerView(){
		if(mVideoView != null)
			mVideoView.showPlayController();
	}
	
	public void toggleFullscreen(){
		if(mVideoView != null)
			mVideoView.toggleScreen();
	}
	
	/**
	 * Overridden to ignore the listener, so click listeners set on this view are never installed.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
	}
	/**
	 * 注册视频播放到生命周期的事件监听,不需要监听只需传null
	 * @param l
	 */
	public void registerVideoPlayerLifecycleListener(IDWVideoPlayerLifecycleListener l){
		this.mLifecycleListener = l;
	}

	public void setVideoMode(int mode) {
		if(mVideoView != null)
			mVideoView.setVideoMode(mode);
	}
}
