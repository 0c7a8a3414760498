/*
 * Shows a preview image and starts a video in a JuVideoLayout inside the inflated container.
 * Playback begins on a tap, or when autoPlay and a video URL are both set. Going full screen moves
 * the player out of the container into its own WindowManager window. Leaving full screen discards
 * that player and builds a fresh one in the container at the saved position. mVideoLayout is the
 * shared handle that every control method and callback works on; it is null until playback starts
 * and again after the player closes.
 */
package com.taobao.ju.android.common.video;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.video.callback.OnFixedScreenChangeCallback;
import com.taobao.ju.android.common.video.callback.OnVideoCloseCallback;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.track.builder.TrackBuilder2;

public class JuLuaVideoLayout extends FrameLayout implements
		View.OnClickListener {

	private Context mConext;

	private RelativeLayout mContainer;
	private JuImageView mCoverView;
	private JuVideoLayout mVideoLayout;
	private WindowManager mWindowManger;
	public String videoURLString;
	public boolean autoPlay;

	public JuLuaVideoLayout(Context context) {
		super(context);
		this.mConext = context;
		initView();
	}

	public JuLuaVideoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mConext = context;
		initView();
	}

	public JuLuaVideoLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mConext = context;
		initView();
	}

	/**
	 * The layout is inflated with no parent and then added, so layout attributes on its XML root
	 * are not applied. A tap anywhere on it starts playback.
	 */
	private void initView() {

		mContainer = (RelativeLayout) LayoutInflater.from(mConext).inflate(
				R.layout.jhs_video_container_layout, null);

		mContainer.setOnClickListener(this);

		mCoverView = (JuImageView) mContainer
				.findViewById(R.id.jhs_video_cover);

		this.addView(mContainer);

		this.mWindowManger = (WindowManager) this.getContext()
				.getSystemService(Context.WINDOW_SERVICE);

	}

	/**
	 * With autoPlay already on, setting the URL starts playback at once. setAutoPlay covers the
	 * opposite order, so either order plays once.
	 */
	public void setVideoURLString(String videoURLString) {
		this.videoURLString = videoURLString;
		if (autoPlay) {
			playVideo();
		}
	}

	public void setPreviewImageURLString(String previewImageURLString) {
		mCoverView.setImageUrl(previewImageURLString);
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
		// Turning autoPlay on before a URL exists does nothing here; playback waits for
		// setVideoURLString.
		if (!TextUtils.isEmpty(this.videoURLString) && this.autoPlay) {
			playVideo();
		}
	}

	/**
	 * pause, stop and exitFullScreen do nothing while mVideoLayout is null, that is, before
	 * playback starts or after the player is closed.
	 */
	public void pause() {
		if (mVideoLayout != null) {
			mVideoLayout.pause();
		}
	}

	public void stop() {
		if (mVideoLayout != null) {
			mVideoLayout.stopPlayback();
		}
	}

	public void exitFullScreen() {
		if (mVideoLayout != null) {
			if (mVideoLayout.isFullScreen()) {
				mVideoLayout.toggleFullScreen();
			}
		}
	}

	@Override
	public void onClick(View v) {
		playVideo();
	}

	/**
	 * Each call creates a new JuVideoLayout, replaces the reference held in mVideoLayout and fills
	 * the container with it.
	 */
	private void playVideo() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

		mVideoLayout = new JuVideoLayout(this.getContext());
		mVideoLayout.setOnFixedScreenChangeCallback(mScreenChangedCallback);
		mContainer.addView(mVideoLayout, params);
		mVideoLayout.startPlayVideo(this.videoURLString);
		mVideoLayout.setOnVideoCloseCallback(mVideoCloseCallback);
		// The back-key listener is registered only when the view's context is a JuActivity;
		// otherwise back presses are not routed through this class.
		if (this.getContext() instanceof JuActivity) {
			((JuActivity) this.getContext())
					.registerOnBackPressedListener(mOnBackPressedListener);
		}

		// Records a first-play click event that carries the video URL.
		JuUserTrack.click(
				this.mContainer,
				TrackBuilder2.make(UTCtrlParam.VIDEO_FIRST_PLAY).add(
						ParamType.PARAM_URL.getName(), videoURLString), true);

	}

	/**
	 * When isFixed is false, the view is returning from full screen. The windowed player is
	 * removed from the WindowManager and replaced by a new one in the container, which restarts
	 * the URL, seeks to stopPos and restores the paused or playing state.
	 */
	private OnFixedScreenChangeCallback mScreenChangedCallback = new OnFixedScreenChangeCallback() {
		@Override
		public void onScreenChanged(boolean isFixed, int stopPos, boolean playState) {
			if (!isFixed) {
				mVideoLayout.setFullScreen(false);
				mWindowManger.removeView(mVideoLayout);
				mVideoLayout = null;
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT,
						RelativeLayout.TRUE);

				mVideoLayout = new JuVideoLayout(getContext());
				mVideoLayout
						.setOnFixedScreenChangeCallback(mScreenChangedCallback);
				mContainer.addView(mVideoLayout, params);
				mVideoLayout.startPlayVideo(videoURLString);
				mVideoLayout.seekTo(stopPos);
				mVideoLayout.setOnVideoCloseCallback(mVideoCloseCallback);
				// 4: paused, 3: playing
				if (!playState) {
					mVideoLayout.setTargetState(4);
				} else {
					mVideoLayout
							.setTargetState(3);
				}
			} else {
				((ViewGroup) mVideoLayout.getParent()).removeView(mVideoLayout);

				// Entering full screen detaches the player from the container and adds it to a
				// separate full-size window.
				WindowManager.LayoutParams params = new WindowManager.LayoutParams();
				params.width = LayoutParams.MATCH_PARENT;
				params.height = LayoutParams.MATCH_PARENT;
				// The window type is 2002 on API 21 and lower, except on one device brand running
				// release 4.4.4, which gets 2005 like newer releases.
				params.type = (android.os.Build.VERSION.SDK_INT <= 21 && !(android.os.Build.BRAND.equalsIgnoreCase("Xiaomi") && TextUtils.equals(android.os.Build.VERSION.RELEASE, "4.4.4"))) ? 2002 : 2005 ;
				// These flags let touches outside the window reach windows behind it and leave key
				// focus, including back, with the activity.
				params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE ;

				mWindowManger.addView(mVideoLayout, params);
				mVideoLayout.setFullScreen(true);
			}
		}
	};

	/**
	 * Returns true only when it used the press to leave full screen.
	 */
	private JuActivity.OnBackPressedListener mOnBackPressedListener = new JuActivity.OnBackPressedListener() {

		@Override
		public boolean onBackPressed() {
			boolean isPerformed = false;
			if (mVideoLayout != null && mVideoLayout.isFullScreen()) {
				mVideoLayout.toggleFullScreen();
				isPerformed = true;
			}
			return isPerformed;
		}
	};

	/**
	 * Closing shows the cover again and drops the player, so a later tap or autoplay builds a
	 * fresh one.
	 */
	private OnVideoCloseCallback mVideoCloseCallback = new OnVideoCloseCallback() {

		@Override
		public void onClose(boolean isClose) {
			// Guards against a close that arrives after the player is already gone.
			if (mContainer != null && mVideoLayout != null) {
				mCoverView.setVisibility(VISIBLE);
				mContainer.removeView(mVideoLayout);
				mVideoLayout = null;
			}
		}
	};
}
