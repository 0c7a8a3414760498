/*
 * Loop view pager for banners that tracks whether it is being touched and decides, per gesture,
 * whether the parent may intercept touches. dispatchTouchEvent feeds each event to a gesture
 * detector whose scroll listener sets doMyself, then passes doMyself to the parent's
 * requestDisallowInterceptTouchEvent before normal dispatch. onTouchEvent swallows exceptions from
 * the base class. slidingEnabled is only stored and returned here.
 */
package com.taobao.ju.android.common.box.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.taobao.ju.android.common.jui.viewpager.LoopViewPager;

/**
 * 用于Banner的滚动控制
 */
public class BannerViewPager extends LoopViewPager {

	private static final String TAG = BannerViewPager.class.getSimpleName();
	private boolean slidingEnabled = true;
	/**
	 * Starts true so the parent is kept from intercepting until a mostly vertical scroll is seen;
	 * ACTION_DOWN does not reset it, so a new gesture begins with the last gesture's value.
	 */
	boolean doMyself = true;

	public boolean isSlidingEnabled() {
		return slidingEnabled;
	}

	public void setSlidingEnabled(boolean slidingEnabled) {
		this.slidingEnabled = slidingEnabled;
	}

	public BannerViewPager(Context context) {
		super(context);
		// Both constructors create the detector because dispatchTouchEvent uses it on every event.
		mGestureDetector = new GestureDetector(getContext(), new ScrollDirectionListener());
	}

	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(getContext(), new ScrollDirectionListener());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean onTouchEvent = false;
		try {
			/**
			 * 捕获父类触摸处理中可能抛出的异常
			 */
			onTouchEvent = super.onTouchEvent(ev);
		} catch (Exception e) {
			// When the base class throws, the event is reported as not handled.
			e.printStackTrace();
		}
		return onTouchEvent;
	}

    private boolean mIsBeingTouched;
    private GestureDetector mGestureDetector;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; any other action leaves it
            // unchanged.
            mIsBeingTouched = true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP ||
                ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mIsBeingTouched = false;
        }

        // The detector runs before the parent is told, so the flag sent reflects this event's
        // scroll.
        mGestureDetector.onTouchEvent(ev);
        // 横向滑动时禁止父控件拦截，纵向滑动时交给父控件处理
        getParent().requestDisallowInterceptTouchEvent(doMyself );

        return super.dispatchTouchEvent(ev);
    }
    public boolean isBeingTouched() {
        return mIsBeingTouched;
    }

    class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Ties count as horizontal: distanceX 5 and distanceY 5 keep the pager in charge,
            // while distanceX 2 and distanceY 6 let the parent take over.
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                doMyself = true;
            } else {
                doMyself = false;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
