/*
 * Plays one video inside a black frame that stacks a JuVideoView, a centred loading spinner and an
 * optional close button, and serves as the IPlayerController that a UIController drives. Playback
 * starts with startPlayVideo, which sets up the controller and the path; onSurfaceTextureAvailable
 * registers a network and screen-off receiver, and onPrepared starts playback and only then lets
 * taps toggle the controller. suspend and onSurfaceTextureDestroyed save position and paused state
 * in mSeekWhenResume and mPauseWhenResume, and onPrepared consumes them to restore playback. Full
 * screen is entered by forcing landscape and stretching this view and its parent, unless a
 * fixed-screen callback takes over. The context must be an Activity, and a JuActivity for
 * full-screen toggling.
 */
package com.taobao.ju.android.common.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView.SurfaceTextureListener;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.video.callback.OnFixedScreenChangeCallback;
import com.taobao.ju.android.common.video.callback.OnScreenChangeCallback;
import com.taobao.ju.android.common.video.callback.OnVideoCloseCallback;
import com.taobao.ju.android.common.video.impl.DefaultMediaControllerGenerator;
import com.taobao.ju.android.common.video.impl.DefaultUIController;
import com.taobao.ju.android.common.video.interf.IPlayerController;
import com.taobao.ju.android.common.video.interf.UIController;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;

public class JuVideoLayout extends FrameLayout implements OnCompletionListener, OnErrorListener,
	OnInfoListener, OnPreparedListener, OnSeekCompleteListener, SurfaceTextureListener, IPlayerController {

	private static final String TAG = JuVideoLayout.class.getSimpleName();
	private static final int NETWORK_NONE = -1;
	private static final int NETWORK_UNCONNECTED = 0;
	private static final int NETWORK_MOBILE = 1;
	private static final int NETWORK_WIFI = 2;
	private JuVideoView mVideoView;
	/**
	 * Set once a fixed-screen callback is installed; toggleFullScreen then hands resizing to that
	 * callback instead of changing this view's layout.
	 */
	private boolean isFixedVideo = false;
	private ProgressBar mLoadingProgress;
	private OnScreenChangeCallback mOnScreenChangeCallback;
	private OnFixedScreenChangeCallback mOnFixedScreenChangeCallback;
	private OnVideoCloseCallback mOnVideoCloseCallback;
	private boolean mIsFullScreen;
	private boolean mScreenToggling;
	private ImageView mCloseImgV;
	/**
	 * Pixel span that a full vertical swipe is measured against: the display height normally, the
	 * display width while full screen.
	 */
	private float mScreenHeight;
	private Activity mContext;
	private AudioManager mAudioManager;
	/**
	 * Platform touch slop; a finger must move farther than this before a gesture stops counting as
	 * a tap.
	 */
	private int mThreshold;
	private float mLastMotionX;
	private float mLastMotionY;
	private int mMaxVolume;
	private int mCurrentVolume;
	/**
	 * True from ACTION_DOWN until movement passes mThreshold; an ACTION_UP while still true
	 * toggles the controller.
	 */
	private boolean mIsClick;
	/**
	 * Honoured only outside full screen, where it hands touches back to FrameLayout.
	 */
	private boolean mDisableClick;
	// Closes the video once the view is moved partly off screen
	private OnGlobalLayoutListener mOnGlobalLayoutListener = new OnGlobalLayoutListener() {

		@Override
		public void onGlobalLayout() {
			// Runs after every layout pass; a negative screen x or y means the view has been moved
			// partly off screen.
			int[] location = new int[2];
			getLocationOnScreen(location);
			if (location[0] < 0 || location[1] < 0) {
				if (mOnVideoCloseCallback != null)
					mOnVideoCloseCallback.onClose(false);
			}
		}
	};
	private String mVideoPath;
	private IntentFilter mIntentFilter;
	private BroadcastReceiver mBroadcastReceiver;
	/**
	 * Starts as NETWORK_UNCONNECTED and becomes NETWORK_NONE after unregistering, so seekTo's
	 * buffer limit applies only while a receiver has reported no connection or before one reports
	 * anything.
	 */
	int mNetworkState = NETWORK_UNCONNECTED;
	/**
	 * Parent margins and size saved on entering full screen, written back on leaving it.
	 */
	private ViewGroup.MarginLayoutParams mParentParams;
	/**
	 * Not a real rectangle: left and top hold the view's x and y, right and bottom its width and
	 * height, saved before going full screen.
	 */
	private final Rect mVideoPosition = new Rect();
	/**
	 * -1 means no saved position; otherwise the millisecond position onPrepared seeks back to.
	 */
	private int mSeekWhenResume = -1;
	private boolean mPauseWhenResume;
	/**
	 * False until onPrepared runs, so taps and pause-state calls can't show the controller before
	 * the video is ready.
	 */
	private boolean mCanToggleController;
	private UIController mUIController;

	public JuVideoLayout(Context context) {
		this(context, null);
	}

	public JuVideoLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public JuVideoLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Cast fails for non-Activity contexts; the Activity is needed for orientation, window
		// flags and the receiver.
		mContext = (Activity) context;
		setBackgroundResource(R.color.jhs_black);
		mScreenHeight = getHeightInPx();
		mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		mThreshold = ViewConfiguration.get(context).getScaledTouchSlop();

		// Filter is kept and reused each time registerConnectionReceiver creates a receiver.
		mIntentFilter = new IntentFilter();
		mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		mIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		initViews(context);
	}

	public void setOnScreenChangeCallback(OnScreenChangeCallback callback) {
		this.mOnScreenChangeCallback = callback;
	}

	public void setOnVideoCloseCallback(OnVideoCloseCallback callback) {
		this.mOnVideoCloseCallback = callback;
	}

	public void setDisableClick(boolean disableClick) {
		this.mDisableClick = disableClick;
	}

	public void setOnFixedScreenChangeCallback(OnFixedScreenChangeCallback callback) {
		this.mOnFixedScreenChangeCallback = callback;
		// Switching to fixed mode is one-way; nothing here sets isFixedVideo back to false.
		isFixedVideo = true;
	}

	/**
	 * Links controller and player both ways and hands the controller to the video view when it
	 * exists.
	 */
	public void initController(UIController controller) {
		mUIController = controller;
		mUIController.attachToParent(this);
		mUIController.setPlayerController(this);
		if (mVideoView != null)
			mVideoView.setUIController(mUIController);
	}

	private void initViews(Context context) {
		mVideoView = new JuVideoView(context);
		mVideoView.setOnPreparedListener(this);
		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnSurfaceTextureListener(this);
		mVideoView.setOnInfoListener(this);
		mVideoView.setOnErrorListener(this);
		mVideoView.setOnSeekCompleteListener(this);
		addView(mVideoView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
			Gravity.CENTER));
		mLoadingProgress = new ProgressBar(context);
		mLoadingProgress.setIndeterminateDrawable(getResources().getDrawable(
			R.drawable.jhs_video_loading));
		int size = DisplayUtils.dip2px(context, 45.0F);
		addView(mLoadingProgress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
		// The listener is added once here and kept for the life of the view.
		getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Creates the close button only on the first call; later calls just replace its click
	 * listener. The close passes true to onClose, while every automatic close here passes false.
	 */
	public void useCloseView() {
		if (mCloseImgV == null) {
			mCloseImgV = new ImageView(getContext());
			mCloseImgV.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			mCloseImgV.setImageResource(R.drawable.jhs_video_close);
			int size = DisplayUtils.dip2px(getContext(), 30.0F);
			LayoutParams params = new LayoutParams(size, size, Gravity.END | Gravity.TOP);
			addView(mCloseImgV, params);
		}
		mCloseImgV.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				stopPlayback();
				if (mOnVideoCloseCallback != null)
					mOnVideoCloseCallback.onClose(true);
			}
		});
	}

	public void startPlayVideo(String path) {
		// An existing controller is reset and reused; otherwise a default one is built and wired
		// through initController.
		if (mUIController != null) {
			mUIController.resetViews();
		} else
			initController(new DefaultUIController(new DefaultMediaControllerGenerator()));
		// Taps are ignored until onPrepared enables toggling again.
		mCanToggleController = false;
		mUIController.hide();
		setVideoPath(path);
	}

	private void setVideoPath(String path) {
		if (mVideoView != null && !TextUtils.isEmpty(path)) {
			// Clearing the saved position and pause flag makes a new path start from the beginning
			// instead of a previous video's spot.
			mSeekWhenResume = -1;
			mPauseWhenResume = false;
			mVideoView.setVideoPath(path);
			mVideoPath = path;
		}
	}

	public void stopPlayback() {
		if (mVideoView != null)
			mVideoView.stopPlayback();
		// The receiver is dropped with playback, which also returns mNetworkState to NETWORK_NONE.
		unregisterConnectionReceiver();
	}

	public void releaseSurface() {
		if (mVideoView != null)
			mVideoView.releaseSurface();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Outside full screen with clicks disabled, touches go to FrameLayout; in full screen they
		// are always handled here.
		if (!mIsFullScreen && mDisableClick)
			return super.onTouchEvent(event);
		float curPosX = event.getX();
		float curPosY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = curPosX;
			mLastMotionY = curPosY;
			mIsClick = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// Deltas are measured from the ACTION_DOWN point, which isn't updated during moves, so
			// the volume change tracks total travel.
			float deltaX = curPosX - mLastMotionX;
			float deltaY = curPosY - mLastMotionY;
			float absDeltaX = Math.abs(deltaX);
			float absDeltaY = Math.abs(deltaY);
			if (mIsClick && (absDeltaX > mThreshold || absDeltaY > mThreshold)) {
				mIsClick = false;
				// Volume is sampled once, when the gesture stops being a tap, and every later move
				// is relative to that sample.
				mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			}
			// Vertical swipe adjusts the music volume
			if (absDeltaY > mThreshold && absDeltaY > absDeltaX) {
				// Three full swipe spans cover the whole volume range, and a downward swipe lowers
				// it. Example: span 1920, max 15, deltaY 128 gives (int)(128/1920*45) = 3, so
				// volume goes from 10 to 7; deltaY -256 gives -6, so 10 becomes min(16, 15) = 15.
				int deltaVolume = (int) ((deltaY / mScreenHeight) * mMaxVolume * 3);
				if (deltaVolume != 0) {
					int index = Math.min(mCurrentVolume - deltaVolume, mMaxVolume);
					index = (index < 0) ? 0 : index;
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mIsClick) {
				toggleControllerView();
			}
			break;
		}
		// Consumes every event so the MOVE and UP of a gesture arrive here.
		return true;
	}

	public void toggleControllerView() {
		if (mUIController != null && mCanToggleController) {
			mUIController.toggle();
		}
	}

	/**
	 * Always marks the controller paused, but shows it only once playback has been prepared.
	 */
	public void showControllerViewInPauseState() {
		if (mUIController != null) {
			mUIController.setPlayState(false);
			if (mCanToggleController) {
				mUIController.show();
			}
		}
	}

	public boolean isFullScreen() {
		return mIsFullScreen;
	}

	public void setFullScreen(boolean fullScreen) {
		// Only the flag changes; no layout or orientation work is done.
		mIsFullScreen = fullScreen;
	}

	private void toFullScreen() {
		mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	private void exitFullScreen() {
		mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * Called only from toggleFullScreen with the target state. Leaving full screen undoes each
	 * change made on entry: window flags, parent margins and size, and this view's position and
	 * size; entering saves all of them first.
	 */
	private void onScreenChanged(boolean fullScreen) {
		if (!fullScreen) {
			mIsFullScreen = false;
			WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
			params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mContext.getWindow().setAttributes(params);
			mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			if (getParent() != null) {
				ViewGroup.LayoutParams lp = ((ViewGroup) getParent()).getLayoutParams();
				if (lp instanceof ViewGroup.MarginLayoutParams && mParentParams != null) {
					ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
					mlp.width = mParentParams.width;
					mlp.height = mParentParams.height;
					mlp.leftMargin = mParentParams.leftMargin;
					mlp.topMargin = mParentParams.topMargin;
					mlp.rightMargin = mParentParams.rightMargin;
					mlp.bottomMargin = mParentParams.bottomMargin;
				}
			}
			ViewGroup.LayoutParams layoutPamrams = getLayoutParams();
			// Rect fields hold x, y, width and height here, not edges.
			setX(mVideoPosition.left);
			setY(mVideoPosition.top);
			layoutPamrams.width = mVideoPosition.right;
			layoutPamrams.height = mVideoPosition.bottom;
			mScreenHeight = getHeightInPx();
		} else {
			mIsFullScreen = true;
			// Saved before any change so the exit branch can put the view back where it was.
			mVideoPosition.set((int) getX(), (int) getY(), getWidth(), getHeight());
			mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
			if (getParent() != null) {
				ViewGroup.LayoutParams lp = ((ViewGroup) getParent()).getLayoutParams();
				if (lp instanceof ViewGroup.MarginLayoutParams) {
					ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
					if (mParentParams == null)
						mParentParams = new ViewGroup.MarginLayoutParams(0, 0);
					mParentParams.width = mlp.width;
					mParentParams.height = mlp.height;
					mParentParams.leftMargin = mlp.leftMargin;
					mParentParams.topMargin = mlp.topMargin;
					mParentParams.rightMargin = mlp.rightMargin;
					mParentParams.bottomMargin = mlp.bottomMargin;
					mlp.width = LayoutParams.MATCH_PARENT;
					mlp.height = LayoutParams.MATCH_PARENT;
					mlp.leftMargin = 0;
					mlp.topMargin = 0;
					mlp.rightMargin = 0;
					mlp.bottomMargin = 0;
				}
			}
			setX(0);
			setY(0);
			ViewGroup.LayoutParams layoutPamrams = getLayoutParams();
			layoutPamrams.width = LayoutParams.MATCH_PARENT;
			layoutPamrams.height = LayoutParams.MATCH_PARENT;
			// The width stands in as swipe height while full screen.
			mScreenHeight = getWidthInPx();
		}
		if (mCloseImgV != null)
			mCloseImgV.setVisibility(mIsFullScreen ? View.GONE : View.VISIBLE);
		if (mUIController != null) {
			mUIController.setFullScreenState(mIsFullScreen);
		}
		// Always true when reached through toggleFullScreen, so the finish callback fires 200 ms
		// later with the state reached.
		if (mScreenToggling)
			postDelayed(new Runnable() {

				@Override
				public void run() {
					if (mOnScreenChangeCallback != null)
						mOnScreenChangeCallback.onScreenChangeFinish(mIsFullScreen);
				}
			}, 200);
	}

	@Override
	public void toggleFullScreen() {
		// Begin callback gets the target state, the opposite of mIsFullScreen. Orientation and
		// status bar colour are changed first, then the layout or the fixed callback.
		if (!mScreenToggling) {
			if (mOnScreenChangeCallback != null)
				mOnScreenChangeCallback.onScreenChangeBegin(!mIsFullScreen);
			if (mIsFullScreen) {
				// On one device brand a pressed action-bar colour is used instead of transparent
				// when leaving full screen.
				if (Build.BRAND.contains("Xiaomi"))
					((JuActivity) mContext).getJuActionBar().setStatusBarColor(mContext,
						R.color.jhs_bg_actionbar_bt_pressed);
				else
					((JuActivity) mContext).getJuActionBar().setStatusBarColor(mContext,
						R.color.jhs_transparent);
				exitFullScreen();
			} else {
				((JuActivity) mContext).getJuActionBar().setStatusBarColor(mContext,
					R.color.jhs_black);
				toFullScreen();
			}
			// Held true only across the synchronous change below, which makes onScreenChanged post
			// the finish callback.
			mScreenToggling = true;
			if (isFixedVideo) {
				// In fixed mode mIsFullScreen isn't flipped here; the callback gets the target
				// state, position and playing flag, and the controller is told the current state.
				mOnFixedScreenChangeCallback.onScreenChanged(!mIsFullScreen, getCurrentPosition(), isPlaying());
				if (mUIController != null) {
					mUIController.setFullScreenState(mIsFullScreen);
				}
			} else {
				onScreenChanged(!mIsFullScreen);
			}
			mScreenToggling = false;
			// Tracks a click only after entering full screen, not on leaving it.
			if (mIsFullScreen) {
				JuUserTrack.click(this, TrackBuilder2.make(UTCtrlParam.VIDEO_FULL_SCREEN), true);
			}
		}
	}

	@Override
	public void start() {
		if (mVideoView != null) {
			// Outside a playback state, start reopens the video through resume, which shows the
			// spinner until preparation finishes.
			if (mVideoView.isInPlaybackState())
				mVideoView.start();
			else
				resume();
		}
	}

	@Override
	public void pause() {
		if (mVideoView != null) {
			mVideoView.pause();
			// Assumes a controller has been set, as startPlayVideo or initController do.
			mUIController.setPlayState(false);
		}
	}

	public void resume() {
		mLoadingProgress.setVisibility(View.VISIBLE);
		if (mVideoView != null) {
			mVideoView.resume();
		}
	}

	public void suspend() {
		if (mVideoView != null) {
			// Only the first suspend since the last restore records position and pause state, so
			// repeated suspends keep the original spot.
			if (mVideoView.isInPlaybackState() && mSeekWhenResume == -1) {
				mSeekWhenResume = mVideoView.getCurrentPosition();
				mPauseWhenResume = !mVideoView.isPlaying();
			}
			mVideoView.suspend();
			mUIController.setPlayState(false);
		}
	}

	@Override
	public int getDuration() {
		return mVideoView == null ? 0 : mVideoView.getDuration();
	}

	@Override
	public int getCurrentPosition() {
		return mVideoView == null ? 0 : mVideoView.getCurrentPosition();
	}

	private int getCurrentPercent(int msec) {
		// Example: msec 30000 of a 120000 duration gives 25.
		return (int) ((msec * 100f) / getDuration());
	}

	@Override
	public void seekTo(int msec) {
		// Without a network only already buffered positions can be reached
		if (mNetworkState == NETWORK_UNCONNECTED && getCurrentPercent(msec) >= getBufferPercentage())
			return;
		if (mVideoView != null) {
			mVideoView.seekTo(msec);
			// Spinner stays up until onSeekComplete hides it.
			mLoadingProgress.setVisibility(View.VISIBLE);
		}
	}

	public void setTargetState(int state) {
		if (mVideoView != null)
			mVideoView.setTargetState(state);
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		mLoadingProgress.setVisibility(View.GONE);
	}

	@Override
	public boolean isPlaying() {
		return mVideoView == null ? false : mVideoView.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		return mVideoView == null ? 0 : mVideoView.getBufferPercentage();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mLoadingProgress.setVisibility(View.GONE);
		// Restores the state saved by suspend or surface destruction, then clears it so a later
		// prepare starts normally.
		if (mSeekWhenResume != -1) {
			seekTo(mSeekWhenResume);
			if (mPauseWhenResume)
				pause();
			else
				start();
			mSeekWhenResume = -1;
			mPauseWhenResume = false;
		} else {
			start();
		}
		if (mUIController != null) {
			mUIController.setPlayState(isPlaying());
			mUIController.show();
			// Taps can toggle the controller only from here on.
			mCanToggleController = true;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (mUIController != null)
			mUIController.resetViews();
		// Leaves full screen before stopping, so the close callback sees a normal layout.
		if (isFullScreen())
			toggleFullScreen();
		stopPlayback();
		if (mOnVideoCloseCallback != null)
			mOnVideoCloseCallback.onClose(false);
		else if (mUIController != null)
			mUIController.show();
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		Logger.e(TAG, "onInfo: what=" + what + ", extra=" + extra);
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			mLoadingProgress.setVisibility(View.VISIBLE);
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			mLoadingProgress.setVisibility(View.GONE);
			break;
		}
		return true;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Logger.e(TAG, "onError: what=" + what + ", extra=" + extra);
		// Toast text depends on the extra code; unknown codes get the same message as I/O errors.
		if (extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED) {
			Toast.makeText(getContext(), "不支持该视频源", Toast.LENGTH_SHORT).show();
		} else if (extra == MediaPlayer.MEDIA_ERROR_IO) {
			Toast.makeText(getContext(), "当前无网络连接", Toast.LENGTH_LONG).show();
		} else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
			Toast.makeText(getContext(), "请求超时了", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getContext(), "当前无网络连接", Toast.LENGTH_LONG).show();
		}
		// Outside full screen, the error closes the video when a close callback is set; in full
		// screen, the controller is shown in paused state.
		if (!isFullScreen() && mOnVideoCloseCallback != null) {
			mOnVideoCloseCallback.onClose(false);
		} else if (isFullScreen()) {
			mUIController.setPlayState(false);
			mUIController.show();
		}
		// Returning true tells MediaPlayer the error is handled, so the completion listener is not
		// called for it.
		return true;
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		if (mLoadingProgress != null)
			mLoadingProgress.setVisibility(View.VISIBLE);
		// Network watching lasts while the surface exists; onSurfaceTextureDestroyed and
		// stopPlayback unregister it.
		registerConnectionReceiver();
		// Hides the time display on surfaces under 256x144 dp; at density 3 that is 768x432 px.
		if (width < 256f * DisplayUtils.getDensity(mContext) || height < 144f * DisplayUtils.getDensity(mContext)) {
			mUIController.setTimeVisibility(View.GONE);
		} else {
			mUIController.setTimeVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		if (mVideoView != null && mVideoView.isInPlaybackState()) {
			// Unlike suspend, this always overwrites any saved position with the current one.
			mSeekWhenResume = mVideoView.getCurrentPosition();
			mPauseWhenResume = !mVideoView.isPlaying();
		}
		showControllerViewInPauseState();
		unregisterConnectionReceiver();
		// Returning false keeps TextureView from releasing the SurfaceTexture itself; releasing is
		// left to the view.
		return false;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}

	private void registerConnectionReceiver() {
		if (mBroadcastReceiver == null) {
			mBroadcastReceiver = new BroadcastReceiver() {

				@Override
				public void onReceive(Context context, Intent intent) {
					if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

						try {
							ConnectivityManager connectivity = (ConnectivityManager) context
								.getSystemService(Context.CONNECTIVITY_SERVICE);
							if (connectivity != null) {
								// A missing network type yields a null NetworkInfo here and is
								// treated as disconnected.
								NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
								NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
								State wifi = wifiInfo != null ? wifiInfo.getState() : State.DISCONNECTED;
								State mobile = mobileInfo != null ? mobileInfo.getState() : State.DISCONNECTED;
								if (wifi != null && mobile != null) {
									// Each branch acts only when the state changes, so repeated
									// broadcasts with the same network do nothing.
									if (State.CONNECTED == wifi) {
										if (mNetworkState != NETWORK_WIFI) {
											mNetworkState = NETWORK_WIFI;
										}
									} else if (State.CONNECTED == mobile) {
										if (mNetworkState != NETWORK_MOBILE) {
											mNetworkState = NETWORK_MOBILE;
											// Moving onto mobile data suspends playback and asks
											// whether to go on; a dialog inside this view is used
											// in full screen, a popup window otherwise.
											suspend();
											if (isFullScreen()) {
												showFullScreenNetworkTips();
											} else {
												showNetworkTips();
											}
										}
									} else {
										if (mNetworkState != NETWORK_UNCONNECTED) {
											mNetworkState = NETWORK_UNCONNECTED;
											handleNoNetworkState();
										}
									}
								}
							} else {
								Toast.makeText(context, "当前无法获取网络状态", Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							Logger.e(TAG, e);
						}
					} else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
						// Screen off pauses playback and leaves the controller showing a paused
						// state.
						pause();
						showControllerViewInPauseState();
					}
				}
			};
			// The check on mBroadcastReceiver keeps the receiver from being registered twice.
			mContext.registerReceiver(mBroadcastReceiver, mIntentFilter);
		}
	}

	private void handleNoNetworkState() {
		if (mVideoView != null) {
			// Playback that has already loaded is left alone; otherwise the video is closed. The
			// toast shows in both cases.
			if (!mVideoView.isInPlaybackState()) {
				onFinishPlay();
			}
			Toast.makeText(getContext(), "当前无网络连接", Toast.LENGTH_LONG).show();
		}
	}

	private void showNetworkTips() {
		// Full-window, focusable popup with a transparent background; cancel ends playback,
		// continue reopens the suspended video.
		final PopupWindow popupWindow = new PopupWindow(getContext());
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.jhs_video_network_tips_dialog, null,
			false);
		popupWindow.setContentView(contentView);
		popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		contentView.findViewById(R.id.play_cancel).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				onFinishPlay();
			}
		});
		contentView.findViewById(R.id.play_continue).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				resume();
				if (mUIController != null)
					mUIController.setPlayState(true);
			}
		});
		popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}

	private void showFullScreenNetworkTips() {
		// Added as a child of this view, so it sits over the video; each button removes it before
		// acting.
		final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.jhs_video_network_tips_dialog,
			null, false);
		contentView.findViewById(R.id.play_cancel).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				removeView(contentView);
				onFinishPlay();
			}
		});
		contentView.findViewById(R.id.play_continue).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				removeView(contentView);
				resume();
				if (mUIController != null)
					mUIController.setPlayState(true);
			}
		});
		addView(contentView);
	}

	/**
	 * Shared finish path for cancel and lost network: exit full screen, stop, then report an
	 * automatic close.
	 */
	private void onFinishPlay() {
		if (isFullScreen())
			toggleFullScreen();
		stopPlayback();
		if (mOnVideoCloseCallback != null)
			mOnVideoCloseCallback.onClose(false);
	}

	private void unregisterConnectionReceiver() {
		if (mBroadcastReceiver != null) {
			// An IllegalArgumentException from unregistering a receiver the Activity doesn't hold
			// is logged, not thrown.
			try {
				mContext.unregisterReceiver(mBroadcastReceiver);
				mBroadcastReceiver = null;
			} catch (IllegalArgumentException e) {
				Logger.e(TAG, e);
			}
		}
		// Reset happens even with no receiver, which lifts seekTo's buffer limit.
		mNetworkState = NETWORK_NONE;
	}

	private float getHeightInPx() {
		return getContext().getResources().getDisplayMetrics().heightPixels;
	}

	private float getWidthInPx() {
		return getContext().getResources().getDisplayMetrics().widthPixels;
	}

}
