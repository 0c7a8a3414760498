/*
 * A ViewPager subclass that decides whether each touch event goes to the parent pager based on the
 * TouchImageView in mCurrentView. Both overrides forward the event in these cases: no current
 * view; the view reports pagerCanScroll; it is at its right side and the first element of the
 * array from handleMotionEvent is negative; it is at its left side and that element is positive;
 * or the array is null and either side flag is set. Otherwise they return false. On finger lift,
 * onTouchEvent also reports edge limits to the listener. Exceptions from the parent are logged and
 * treated as not handled.
 */
package com.taobao.ju.android.detail.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.ju.android.detail.widget.TouchImageView;

public class GalleryViewPager extends CustomViewPager {
	/**
	 * Computed once per instance from the screen width, so a 1080 px screen gives 270. Only the
	 * last-page limit check uses it.
	 */
	private final int mPagingDistance = CommonUtils.screen_width / 4;
	/**
	 * Read on every event. While it is null, both overrides defer entirely to the parent pager.
	 */
	public TouchImageView mCurrentView;

	public GalleryViewPager(Context context) {
		super(context);
		init();
	}

	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Turns off the overscroll edge glow, so the edge-limit callbacks are the only feedback at the
	 * ends.
	 */
	private void init() {
		//禁用回弹效果
		setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean vpResult;
		if (mCurrentView == null) {
			vpResult = super.onTouchEvent(ev);

		} else {
			float[] flow = handleMotionEvent(ev);

			// A lift always reaches the parent, whatever the image state, so the pager can settle
			// on a page.
			if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
				try {
					// Captured before the parent call, because handling the lift may change the
					// current page.
					final int currentItem = getCurrentItem();
					vpResult = super.onTouchEvent(ev);

					if (!mCurrentView.pagerCanScroll()) {
						OnPageEdgeScrollLimitListener lis = getOnPageEdgeScrollLimitListener();

						// With 5 pages, count-2 is 3, so pages 3 and 4 qualify. A flow[0] of -300
						// passes the 270 threshold.
						if (flow != null && mCurrentView.onRightSide && flow[0] < -mPagingDistance && getAdapter().getCount() - 2 <= currentItem && lis != null) {
							lis.onPageLastScrollLimit();
						}
						// Unlike the last-page check, any positive flow[0] on page 0 triggers
						// this, with no distance threshold.
						if (flow != null && mCurrentView.onLeftSide && flow[0] > 0f && currentItem == 0 && lis != null) {
							lis.onPageFirstScrollLimit();
						}
					}
				} catch (Exception e) {
					vpResult = false;
					LogUtils.printStackTrace(e);
				}

			} else if (mCurrentView.pagerCanScroll()) {
				try {
					vpResult = super.onTouchEvent(ev);
				} catch (Exception e) {
					vpResult = false;
					LogUtils.printStackTrace(e);
				}

			} else if (flow != null && mCurrentView.onRightSide && flow[0] < 0f) {
				try {
					vpResult = super.onTouchEvent(ev);
				} catch (Exception e) {
					vpResult = false;
					LogUtils.printStackTrace(e);
				}

			} else if (flow != null && mCurrentView.onLeftSide && flow[0] > 0f) {
				try {
					vpResult = super.onTouchEvent(ev);
				} catch (Exception e) {
					vpResult = false;
					LogUtils.printStackTrace(e);
				}

			} else if (flow == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
				try {
					vpResult = super.onTouchEvent(ev);
				} catch (Exception e) {
					vpResult = false;
					LogUtils.printStackTrace(e);
				}
			} else {
				vpResult = false;
			}
		}
		return vpResult;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The parent sees the lift here even when the gating below would block it, and this result
		// is discarded.
		if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			super.onInterceptTouchEvent(ev);
		}

		float[] flow = handleMotionEvent(ev);

		boolean vpResult;

		if (mCurrentView == null) {
			vpResult = super.onInterceptTouchEvent(ev);
		} else if (mCurrentView.pagerCanScroll()) {
			try {
				vpResult = super.onInterceptTouchEvent(ev);
			} catch (IllegalArgumentException e) {
				vpResult = false;
				LogUtils.printStackTrace(e);
			} catch (ArrayIndexOutOfBoundsException e) {
				vpResult = false;
				LogUtils.printStackTrace(e);
			}
		} else if (flow != null && mCurrentView.onRightSide && flow[0] < 0f) {
			try {
				vpResult = super.onInterceptTouchEvent(ev);
			} catch (IllegalArgumentException e) {
				vpResult = false;
				LogUtils.printStackTrace(e);
			} catch (ArrayIndexOutOfBoundsException e) {
				vpResult = false;
				LogUtils.printStackTrace(e);
			}
		} else if (flow != null && mCurrentView.onLeftSide && flow[0] > 0f) {
			try {
				vpResult = super.onInterceptTouchEvent(ev);
			} catch (IllegalArgumentException e) {
				vpResult = false;
				LogUtils.printStackTrace(e);
			} catch (ArrayIndexOutOfBoundsException e) {
				vpResult = false;
				LogUtils.printStackTrace(e);
			}
		} else if (flow == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
			try {
				vpResult = super.onInterceptTouchEvent(ev);
			} catch (IllegalArgumentException e) {
				vpResult = false;
				LogUtils.printStackTrace(e);
			} catch (ArrayIndexOutOfBoundsException e) {
				vpResult = false;
				LogUtils.printStackTrace(e);
			}
		} else {
			// Not intercepting leaves the gesture with the child view.
			vpResult = false;
		}

		return vpResult;
	}
}
