/*
 * Abstract pull-to-refresh header that reads its maximum and minimum pull distances and its
 * friction from styled attributes, defaulting to 350 px, 200 px and 1.0. Subclasses react to the
 * pull offset in onPullVertical and reset in onStopRefresh. onStartRefresh forwards to an optional
 * OnPullToRefreshListener. The scroll range is the measured height, so it is meaningful only after
 * a measure pass.
 */
package com.taobao.ju.android.compat.ui.scroll.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.ui.scroll.log.ViewVisibility;

/**
 * 
 * pull to refresh header
 * 
 */
public abstract class ScrollHeader extends LinearLayout {

	private static final int DEFAULT_PULL_TO_REFRESH_DISTANCE = 350;
	private static final int DEFAULT_PULL_TO_REFRESH_MIN_DISTANCE = 200;
	private static final float DEFAULT_PULL_TO_FREFRESH_FRICTION = 1.0f;

	private int mMaxPullToRefreshDistance = DEFAULT_PULL_TO_REFRESH_DISTANCE;
	private int mMinPullToRefreshDistance = DEFAULT_PULL_TO_REFRESH_MIN_DISTANCE;

	private float mFraction = DEFAULT_PULL_TO_FREFRESH_FRICTION;

	private OnPullToRefreshListener mOnPullToRefreshListener;

	private View mPullToRefreshView;

	public ScrollHeader(Context context) {
		super(context);
		init(context, null);
	}

	public ScrollHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ScrollHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		// Values come from attrs and the theme; any attribute that is absent keeps the default
		// passed to its getter.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScrollHeader);

		// styleable indices: 0 = max distance, 1 = min distance, 2 = friction
		mMaxPullToRefreshDistance = array.getDimensionPixelSize(0,
				DEFAULT_PULL_TO_REFRESH_DISTANCE);
		mMinPullToRefreshDistance = array.getDimensionPixelSize(1,
				DEFAULT_PULL_TO_REFRESH_MIN_DISTANCE);

		mFraction = array.getFloat(2, DEFAULT_PULL_TO_FREFRESH_FRICTION);

		// Recycling hands the TypedArray back for reuse, so it must not be read after this call.
		array.recycle();
	}

	/**
	 * x and y are screen coordinates, checked against the header's on-screen bounds with the edges
	 * excluded.
	 */
	public boolean isInRegion(int x, int y) {
		return ViewVisibility.inRect(x, y, ScrollHeader.this);
	}

	public abstract void onPullVertical(final int offset);// 下拉时回调

	public abstract void onStopRefresh();// 刷新状态结束

	public void setOnPullToRefreshListener(OnPullToRefreshListener listener) {
		this.mOnPullToRefreshListener = listener;
	}

	public void onStartRefresh() {
		// With no listener set, starting a refresh does nothing beyond the subclass's own
		// handling.
		if (mOnPullToRefreshListener != null) {
			mOnPullToRefreshListener.onRefreshing();
		}
	}

	public int getScrollRange() {
		// This is 0 until the header has been measured.
		return getMeasuredHeight();
	}

	public int getMinPullToRefreshDistance() {
		return mMinPullToRefreshDistance;
	}

	public int getMaxPullToRefreshDistance() {
		return mMaxPullToRefreshDistance;
	}

	public float getPullToRefreshFriction() {
		return mFraction;
	}

	public void setPullToRefreshView(View contentView) {
		this.mPullToRefreshView = contentView;
	}

	public interface OnPullToRefreshListener {
		/**
		 * calls when will refresh
		 */
		void onRefreshing();
	}

}
