/*
 * ListView that draws a centred "current/total" tip near its top while the user drags, and feeds
 * all touches to a fling GestureDetector. updateNumTip stores the counts.
 * onScrollStateChangedForNumTip shows the tip when touch scrolling starts and hides it when
 * scrolling goes idle. The tip is inflated unattached in onFinishInflate, so it exists only when
 * the list comes from XML. It is measured, laid out and drawn by hand on top of the items.
 * disableTips suppresses it.
 */
package com.taobao.ju.android.compat.ui.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;

public class NumberTipListView extends ListView {

	private GestureDetector mGestureDetector;
	int mFastFlingVelocity;

	private boolean mShowTips = false;
	private TextView mTipView;
	private boolean mDisableTips = false;
	protected int mCurrentCount = 0;
	protected int mTotalCount = 0;

	private int mMarginTop = 10;

	public NumberTipListView(Context context) {
		super(context);
		initGestureDetector(context);

	}

	public NumberTipListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initGestureDetector(context);
	}

	public NumberTipListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGestureDetector(context);
	}

	private void initGestureDetector(Context context) {
		// 检测快速滑动
		mGestureDetector = new GestureDetector(context, new FlingGestureListener(this));
		// Takes the larger of ten times the minimum fling velocity and half the maximum; for
		// example, a minimum of 50 and a maximum of 8000 give max(500, 4000) = 4000.
		mFastFlingVelocity = Math.max(ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 10, ViewConfiguration.get(context).getScaledMaximumFlingVelocity() / 2);
	}

	boolean mFastFling = false;

	public boolean isFastFling() {
		return mFastFling;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees every event, but its result is ignored, so normal dispatch is never
		// blocked.
		mGestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mTipView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.jhs_tips_listview, this, false);
	}

	/**
	 * 处理滚动的逻辑
	 */
	public void onScrollStateChangedForNumTip(AbsListView view, int scrollState) {
		if (!mDisableTips) {
			// Refreshes the text from the stored counts when a drag begins.
			if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
				mShowTips = true;
				if (mTipView != null) {
					mTipView.setText(mCurrentCount + "/" + mTotalCount);
				}
			} else if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				mShowTips = false;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mTipView != null) {
			measureChild(mTipView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (mTipView != null) {
			// Centres the tip horizontally and puts its top mMarginTop pixels below the top
			// padding; for example, width 1080 with a 200-wide tip gives left 440 and right 640.
			mTipView.layout((int) (getWidth() / 2.0f - mTipView.getMeasuredWidth() / 2.0f), getPaddingTop() + mMarginTop, (int) (getWidth() / 2.0f + mTipView.getMeasuredWidth() / 2.0f), getPaddingTop() + mTipView.getMeasuredHeight() + mMarginTop);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		try {
			super.dispatchDraw(canvas);
			if (mShowTips && !mDisableTips && mTipView != null) {
				drawChild(canvas, mTipView, getDrawingTime());
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 更新数字提示
	 */
	public void updateNumTip(int position, int total, boolean firstPage) {
		// A zero total keeps the previous counts and tip unchanged.
		if (total == 0) {
			return;
		}
		mTotalCount = total;
		// Turns the adapter position into a 1-based item number that skips header views; for
		// example, position 3 with 2 headers gives 2, while a header position gives 0 or less and
		// hides the tip.
		mCurrentCount = position - getHeaderViewsCount() + 1;

		if (mCurrentCount > 0) {
			if (mTipView != null) {
				mTipView.setText(mCurrentCount + "/" + total);
			}
		} else {
			mShowTips = false;
		}
	}

	public void disableTips(boolean disableTips) {
		mDisableTips = disableTips;
	}

	public boolean canScrollVertical(int direction) {
		final int offset = computeVerticalScrollOffset();
		final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
		if (range == 0)
			return false;
		if (direction < 0) {
			return offset > 0;
		} else {
			// Subtracting 1 treats an offset within one pixel of the end as unable to scroll
			// further down.
			return offset < range - 1;
		}
	}

}
