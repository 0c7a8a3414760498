/*
 * Drives one floating video overlay for a list row. init stores the activity, list and holder.
 * showVideoAt builds the overlay on the window's decor view and starts playback over the row's
 * rectangle. scrollVideo, showMiniVideo and exitMiniVideo then move the overlay between the row
 * and a small copy of the holder. Player lifecycle callbacks keep the paused and fullScreen flags
 * current and tear the overlay down on completion or close. The miniMode, paused and fullScreen
 * flags together decide what each move method does, and while fullScreen is set the move and
 * destroy methods do nothing.
 */
package com.taobao.ju.android.detail.video;


import com.taobao.ju.android.detail.R;
import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.ju.android.detail.holder.DescFloatingView;

public class ListVideoController implements View.OnClickListener, IDWVideoPlayerLifecycleListener {
	private Activity activity;
	private ListView listView;
	private DescFloatingView holder;
	private ScrollPopVideoView videoView;
	private DescFloatingView miniHolder;
	private boolean miniMode = false;
	private boolean fullScreen;
	private int position;

	public View mParentView;
	private int parentTop;
	private int parentLeft;
	private int parentWidth;
	private int parentHeight;
	
	private RelativeLayout miniContainer;
	private String spm;
	private String scm;
	private boolean autoPlay;
	private boolean inited = false;
	private boolean paused = false;

	public void setSpm(String spm) {
		this.spm = spm;
	}

	public void setScm(String scm) {
		this.scm = scm;
	}
	
	public void init(Activity activity, ListView listView, DescFloatingView hoder){
		this.activity = activity;
		this.listView = listView;
		this.holder = hoder;
	}
	
	/**
	 * Must run after init, since it reads activity and listView. The overlay spans from the list's
	 * window top down to the bottom bar, so its own window top later becomes ScrollPopVideoView's
	 * offset.
	 */
	private void createVideoView(){
		videoView = new ScrollPopVideoView(activity);
		int[] location = new int[2];
		listView.getLocationInWindow(location);
		final int topParadding = location[1];
		final int bottomParadding = activity.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);

		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		decorView.addView(videoView);	
		// A view has layout params only once it is added, so margins are set after addView. The
		// decor view supplies margin-capable params, so the casts below hold.
		ViewGroup.LayoutParams lp = videoView.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		((ViewGroup.MarginLayoutParams)lp).topMargin = topParadding;
		((ViewGroup.MarginLayoutParams)lp).bottomMargin = bottomParadding;
		
		videoView.setVisibility(View.VISIBLE);

		// Only this branch creates miniHolder, so callers of the mini-mode methods and onClick
		// need a non-null holder.
		if(holder != null){
			holder.hide();
			miniContainer = new RelativeLayout(activity);
			RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			decorView.addView(miniContainer, rllp);

			miniHolder = holder.clone();
			miniHolder.getVideoArea().setOnClickListener(this);
			miniHolder.getCloseArea().setOnClickListener(this);
			
			View miniView = miniHolder.getView();
			RelativeLayout.LayoutParams mlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			mlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mlp.bottomMargin = bottomParadding;
			// Pads the mini view 10 dp on the right and bottom, converted with the screen density:
			// 10 px at density 1.0, 30 px at 3.0.
			miniView.setPadding(0, 0, (int)(com.taobao.android.detail.protocol.utils.CommonUtils.screen_density * 10.0F), (int)(com.taobao.android.detail.protocol.utils.CommonUtils.screen_density * 10.0F));
			miniContainer.addView(miniView, mlp);
		}
		// Registration has to happen before showVideoAt calls showVideo, because the overlay hands
		// the listener to its player only when it creates that player.
		videoView.registerVideoPlayerLifecycleListener(this);
		inited = true;
		miniMode = false;
		paused = false;
	}
	
	public void showVideoAt(int position, View parentView, String url){
		if (parentView == null || TextUtils.isEmpty(url)) {
			return;
		}
		// An existing overlay is reused. A repeat call only shows its controls and reapplies the
		// play mode, ignoring the new position and url.
		if(videoView!=null){
			videoView.toggleControllerView();
			videoView.setVideoMode(autoPlay ? 2 : 0);
			return;
		}
		createVideoView();
		this.position = position;
		this.mParentView = parentView;
		int[] location = new int[2];
		parentView.getLocationInWindow(location);
		int w = parentView.getWidth();
		int h = parentView.getHeight();
		parentHeight = parentView.getHeight();
		parentWidth = parentView.getWidth();
		parentLeft = parentView.getLeft();
		// Size and offsets are kept; exitMiniVideo rebuilds the row rectangle from the size.
		parentTop = parentView.getTop();
		// Scrolls the row to the top of the list, while the overlay starts at the row's current
		// window rectangle.
		listView.smoothScrollToPositionFromTop(position, 0);
		Rect rect = new Rect(location[0], location[1], location[0] + w, location[1] + h);
		videoView.showVideo(url, rect, autoPlay);	
	}

	public void pauseVideo() {
		if (videoView != null && !paused) {
			videoView.pauseVideo();
			paused = true;
			// With paused now set, re-running showMiniVideo takes its paused branch and hides the
			// overlay and the mini video area.
			if(miniMode){
				showMiniVideo();
			}
		}
	}
	
	public boolean isFullScreen(){
		return fullScreen;
	}
	
	public void exitFullscreen(){
		if(videoView!=null)
			videoView.toggleFullscreen();
	}
	
	public void showMiniVideo(){
		if (!fullScreen) {
			int[] location = new int[2];
			// A paused video is not moved into the mini area; the overlay is hidden instead.
			if(paused){
				videoView.setVisibility(View.GONE);
				miniHolder.hideVideoArea();
				miniMode = true;
			}else{
				miniHolder.showVideoArea();
				// Places the overlay over the mini video area's window rectangle. For example, an
				// area at (600, 1500) sized 300x200 gives Rect(600, 1500, 900, 1700).
				miniHolder.getVideoArea().getLocationInWindow(location);
				int w = miniHolder.getVideoArea().getWidth();
				int h = miniHolder.getVideoArea().getHeight();
				Rect rect = new Rect(location[0], location[1], w + location[0], h + location[1]);
				videoView.showVideoLocation(rect);
				videoView.hideUIController();
				miniMode = true;
				videoView.setOnClickListener(this);
			}
		}
	}
	
	public void exitMiniVideo(){
		if (!fullScreen) {
			// Undoes the paused branch of showMiniVideo by showing the overlay again.
			if(paused){
				videoView.setVisibility(View.VISIBLE);
				miniHolder.showVideoArea();
			}

			miniHolder.hideVideoArea();
			int[] location = new int[2];
			// Uses the row's current window position rather than the saved offsets, because the
			// list may have scrolled while the video was in mini mode.
			mParentView.getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			Rect rect = new Rect(left, top, parentWidth + left, parentHeight + top);
			videoView.showVideoLocation(rect);
			miniMode = false;
			videoView.setOnClickListener(null);
		}
	}
	
	public void scrollVideo(){
		// Only the inline state follows the row; in mini or full-screen mode the overlay keeps its
		// place.
		if(!fullScreen && !miniMode){
			int[] location = new int[2];
			mParentView.getLocationInWindow(location);
			videoView.scrollToLocationY(location[1]);
			miniMode = false;
		}
	}
	
	public boolean isMiniVideo(){
		return miniMode;
	}
	
	public boolean isInited(){
		return inited;
	}
	
	public int getPositionInListView(){
		return position;
	}
	
	public void destroyVideoView() {
		// Does nothing in full screen, which is why onVideoComplete toggles full screen before
		// calling it.
		if (videoView != null && !fullScreen) {
			videoView.releaseVideo();
			videoView.registerVideoPlayerLifecycleListener(null);
			ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
			decorView.removeView(videoView);
			decorView.removeView(miniContainer);
			videoView = null;
			// Shows again the original holder that createVideoView hid.
			if(holder != null)
				holder.show();
			inited = false;
		}
	}
	
	public void onVideoStart() {
	}

	public void onVideoPause(boolean userClick) {
		paused = true;
	}

	public void onVideoPlay() {
		paused = false;
		// Each resume scrolls the list back so the playing row sits at the top.
		listView.smoothScrollToPositionFromTop(position, 0);
	}

	public void onVideoSeekTo(int nSeekTime) {
		
	}

	public void onVideoPrepared(Object container){
		
	}

	public void onVideoError(Object container, int what, int extra){
		
	}

	public void onVideoInfo(Object container, int what, int extra){
		
	}

	public void onVideoComplete() {
		paused = true;
		if(fullScreen)
			videoView.toggleFullscreen();
		destroyVideoView();
	}

	public void onVideoClose() {
		destroyVideoView();
	}

	public void onVideoFullScreen() {
		fullScreen = true;
		if(miniHolder != null)
			miniHolder.hide();
		videoView.hideCloseView();
	}

	public void onVideoNormalScreen() {
		fullScreen = false;
		if(miniHolder != null)
			miniHolder.show();
		videoView.hideCloseView();
	}

	public void onVideoTimeChanged(int currentTime) {
		
	}

	@Override
	public void onClick(View v) {
		// A tap on the mini video area switches the player to mode 0 and toggles full screen; a
		// tap on the close area removes both overlays.
		if(v == miniHolder.getVideoArea()  && isMiniVideo()){
			videoView.setVideoMode(0);
			videoView.toggleFullscreen();
		}
		if(v == miniHolder.getCloseArea()){
			destroyVideoView();
		}
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}
}
