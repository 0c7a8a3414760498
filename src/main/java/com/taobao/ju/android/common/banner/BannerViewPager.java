/*
 * Extends LoopViewPager to decide per gesture whether its parent may intercept touches, track
 * whether a touch is in progress and keep a sliding flag for callers. Every event passes through a
 * GestureDetector whose scroll callback sets doMyself. dispatchTouchEvent then asks the parent not
 * to intercept while doMyself is true.
 */
package com.taobao.ju.android.common.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.taobao.ju.android.common.jui.viewpager.LoopViewPager;
import com.taobao.verify.Verifier;

public class BannerViewPager extends LoopViewPager {
	
	private static final String TAG = BannerViewPager.class.getSimpleName();
	
	private boolean slidingEnabled = true;
	private GestureDetector mGestureDetector;
    /**
     * Starts true, and keeps the previous gesture's value, so a new gesture blocks parent
     * interception until its first scroll shows it is mostly vertical.
     */
    boolean doMyself = true;
    
	public BannerViewPager(Context context) {
	    super(context);
	    mGestureDetector = new GestureDetector(getContext(), new ScrollGestureListener());
	}
	
	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		mGestureDetector = new GestureDetector(getContext(), new ScrollGestureListener());
	}

	public boolean isSlidingEnabled() {
		return slidingEnabled;
	}

	public void setSlidingEnabled(boolean slidingEnabled) {
		this.slidingEnabled = slidingEnabled;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean ret = false;
        // An IndexOutOfBoundsException from the parent class is printed and the event is reported
        // as unhandled.
        try {
            ret = super.onTouchEvent(ev);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
		return ret;
	}
	
	private boolean mIsBeingTouched;    // 是否正在 touch

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			mIsBeingTouched = true;
		} else if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			mIsBeingTouched = false;
		}
		
		mGestureDetector.onTouchEvent(ev);
		// Runs after the detector so the flag reflects this event; getParent() must be non-null,
		// so the pager must be attached to a parent.
		getParent().requestDisallowInterceptTouchEvent(this.doMyself);
		
        return super.dispatchTouchEvent(ev);
	}
	
	/**
	 *  判断是否 Touch
	 */
    public boolean isBeingTouched() {
        return mIsBeingTouched;
    }
    
    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        ScrollGestureListener() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {
            // Ties count as horizontal: distanceX 12 and distanceY 5 keep the pager in control,
            // while 3 and 8 let the parent intercept.
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                BannerViewPager.this.doMyself = true;
            } else {
                BannerViewPager.this.doMyself = false;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
    
}
