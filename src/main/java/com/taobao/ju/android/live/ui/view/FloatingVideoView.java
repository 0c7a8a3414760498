/*
 * Hosts a video view in a small draggable window with a close button and a text hint over the
 * video. The constructor takes the window layout params from VideoViewManager, moves the video
 * view in and registers this view for player status callbacks; destroy must later unregister it.
 * Touch handling turns drags into new window positions through WindowManager.updateViewLayout and
 * short taps into calls to the listener passed to setOnClickListener. Player and anchor callbacks
 * only show, hide or reword the hint.
 */
package com.taobao.ju.android.live.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.utils.AndroidUtils;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FloatingVideoView extends FrameLayout implements
		VideoViewManager.IOnVideoStatusListener {
	private static final String TAG = FloatingVideoView.class.getSimpleName();
	/**
	 * Taken from the application context rather than the context passed in.
	 */
	private WindowManager windowManager;
	private TaoLiveVideoView mVideoView;
	private float mTouchX;
	private float mTouchY;
	private boolean mDragged;
	private float x;
	private float y;

	private OnClickListener mClickListener;

	private TextView mStatusHint;

	private int mScreenWidth;

	private int mWidth;

	private int mVideoHeight;

	/**
	 * Compared with VideoFrame.STATUS_LIVE in setAnchorLeave and set through setType.
	 */
	private int mType = 0;
	/**
	 * updateViewPosition writes x and y into these params and hands them back to the window
	 * manager.
	 */
	private WindowManager.LayoutParams mWM;

	public FloatingVideoView(Context context, TaoLiveVideoView videoView) {
		super(context);
		windowManager = (WindowManager) getContext().getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		mWM = VideoViewManager.getInstance().getLayoutParams();

		mVideoView = videoView;
		init(context);
	}

	private void init(Context context) {
		// A view can have only one parent, so the video view is detached from any previous one
		// before addView below.
		ViewGroup p = (ViewGroup) mVideoView.getParent();
		if (p != null) {
			p.removeView(mVideoView);
		}
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, Gravity.CENTER);
		int width = 0;
		int height = 0;
		if (mVideoView != null) {
			width = mVideoView.getVideoWidth();
			height = mVideoView.getVideoHeight();
		}
		// Height is a third of the screen width and width keeps the video's aspect ratio. Screen
		// width 1080 with a 1280x720 video gives 360 high and 640 wide; with no known size the box
		// is 9:16, 360 high and 202 wide.
		if (width > 0 && height > 0) {
			params.height = AndroidUtils.getScreenWidth() / 3;
			params.width = width * params.height / height;
		} else {
			params.height = AndroidUtils.getScreenWidth() / 3;
			params.width = params.height * 9 / 16;
		}
		mVideoHeight = params.height;
		addView(mVideoView, params);

		ImageView closeBtn = new ImageView(getContext());
		closeBtn.setImageResource(R.drawable.jhs_live_small_window_close);
		closeBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				VideoViewManager.getInstance().destroySmallVideoView();
			}
		});
		LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
		addView(closeBtn, closeParams);

		// The hint has the same size as the video box and sits centred over it.
		LayoutParams hintParams = new LayoutParams(params.width,
				params.height, Gravity.CENTER);
		mStatusHint = new TextView(context);
		mStatusHint.setTextColor(getResources().getColor(R.color.jhs_white));
		mStatusHint.setGravity(Gravity.CENTER);
		mStatusHint.setBackgroundColor(getResources().getColor(R.color.jhs_live_floating_window_text_bg));
		mStatusHint.setTextSize(12);
		mStatusHint.setSingleLine();
		mStatusHint.setFocusable(false);
		mStatusHint.setFocusableInTouchMode(false);
		mStatusHint.setVisibility(View.GONE);
		addView(mStatusHint, hintParams);
		
		VideoViewManager.getInstance().registerListener(this);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Rect rect = new Rect();
		getWindowVisibleDisplayFrame(rect);
		// Raw coordinates are shifted by this offset before being used as window positions.
		int statusBarHeight = rect.top - 48;

		x = event.getRawX();
		y = event.getRawY() - statusBarHeight;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Offset of the finger inside this view, kept so the window follows the finger without
			// jumping.
			mTouchX = event.getX();
			mTouchY = event.getY();
			mDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// The 10 px slop separates drag from tap. Moves beyond 10 px drag the window, and a
			// release within 10 px with no drag counts as a click. Exactly 10 px counts as neither.
			if (Math.abs(event.getX() - mTouchX) > 10f
					|| Math.abs(event.getY() - mTouchY) > 10f) {
				mDragged = true;
				updateViewPosition();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!mDragged && Math.abs(event.getX() - mTouchX) < 10f
					&& Math.abs(event.getY() - mTouchY) < 10f) {
				if (mClickListener != null) {
					mClickListener.onClick(this);
				}
			}
			mTouchY = mTouchX = 0;
			break;
		}
		// Returning true claims the whole gesture, and since super is not called, View's own click
		// handling never runs; taps reach only mClickListener.
		return true;
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		mClickListener = l;
	}

	public void setType(int type) {
		mType = type;
	}

	public void setAnchorLeave(boolean isLeave) {

		// The hint shows only when the anchor has left and the type is live; any other call hides
		// it.
		if (isLeave && mType == VideoFrame.STATUS_LIVE) {
			mStatusHint.setVisibility(View.VISIBLE);
			mStatusHint.setText(getResources().getString(
					R.string.jhs_live_video_error_hint));
		} else {
			mStatusHint.setVisibility(View.GONE);
		}

	}

	public void destroy(){
		VideoViewManager.getInstance().unRegisterListener(this);
	}

	private void updateViewPosition() {
		// Window position is the raw finger point minus the offset inside the view: raw x 500 with
		// touch x 40 gives x 460.
		mWM.x = (int) (x - mTouchX);
		mWM.y = (int) (y - mTouchY);
		windowManager.updateViewLayout(this, mWM);
	}

	@Override
	public void onSurfaceCreated() {
		JuLog.i(TAG, "onSurfaceCreated-----");

	}

	@Override
	public void onPrepared() {
		JuLog.i(TAG, "onPrepared-----");

	}

	@Override
	public boolean onError(IMediaPlayer mp, int what, int extra) {
		JuLog.i(TAG, "onError-----mp = " + mp + "what = " + what + " extra = "
				+ extra);
		return false;
	}

	@Override
	public boolean onInfo(IMediaPlayer mp, long what, long extra1, long extra2) {
		JuLog.i(TAG, "onInfo-----mp = " + mp + "what = " + what);
		// Code 3 hides the hint, 300 shows the waiting text and 301 hides it again. Other codes
		// leave the hint as it is, and true is returned for every code.
		if (what == 3) {
			JuLog.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
			mStatusHint.setVisibility(View.GONE);
		} else if (what == 300) {
			JuLog.d(TAG, "MEDIA_OUT_OF_BUFFERING:");
			mStatusHint.setVisibility(View.VISIBLE);
			mStatusHint.setText(getResources().getString(
					R.string.jhs_live_status_waiting));
		} else if (what == 301) {
			JuLog.d(TAG, "MEDIA_RESUME_BUFFERING:");
			mStatusHint.setVisibility(View.GONE);

		}
		return true;
	}

	@Override
	public void onCompletion(IMediaPlayer mp) {
		JuLog.i(TAG, "onCompletion-----");
	}
	
	@Override
	public void onEnd(){
		mStatusHint.setVisibility(View.VISIBLE);
		mStatusHint.setText(getResources().getString(
				R.string.jhs_live_video_end));
	}

	@Override
	public void onAnchorLeave() {
		mStatusHint.setVisibility(View.VISIBLE);
		mStatusHint.setText(getResources().getString(
				R.string.jhs_live_video_anchor_leave));
	}

	@Override
	public void onAnchorBack() {
		mStatusHint.setVisibility(View.GONE);
	}

	@Override
	public void onNetworkChange(boolean connected, boolean isWifi) {
	}
}
