/*
 * A pager that lets gestures turn pages only when the zoomable image in front permits it, and that
 * reports overscroll at the first or last page to the edge listener. The front image,
 * mCurrentView, is set from outside by the adapter's setPrimaryItem; until then onTouchEvent
 * returns false. Each event goes through handleMotionEvent, and the sign of the first value it
 * returns is checked against the image's onLeftSide and onRightSide flags.
 */
package com.taobao.tao.detail.activity.detail.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.detail.widget.TouchImageView;
import com.taobao.ju.android.detail.widget.viewpager.CustomViewPager;

public class GalleryViewPager extends CustomViewPager{
	private static final String TAG = GalleryViewPager.class.getSimpleName();
	/**
	 * Written by the gallery adapter whenever the front page changes, and read on every touch.
	 */
	public TouchImageView mCurrentView;
	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GalleryViewPager(Context context) {
		super(context);
	}
	/**
	 * Returns false, so the touch is not consumed here, whenever mCurrentView is null, no rule
	 * below matches, or the pager throws; exceptions from the pager are logged rather than raised.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(mCurrentView != null){
			float[] mCurrentCheckedValue = handleMotionEvent(event);
			// The pager only scrolls when the current image allows it or sits at the edge being dragged past
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
				try {
					// Captured before super handles the release, because the release can settle
					// the pager on a new page and the edge test needs the page that was current
					// during the drag.
					int curPosition = getCurrentItem();
					boolean onTouchEvent = super.onTouchEvent(event);
					// Edge reports fire only when the image blocks paging: a negative value at the
					// right edge on the last page calls onPageLastScrollLimit, and a positive
					// value at the left edge on page 0 calls onPageFirstScrollLimit.
					if(!mCurrentView.pagerCanScroll()){
						CustomViewPager.OnPageEdgeScrollLimitListener onPageEdgeScrollLimitListener =  getOnPageEdgeScrollLimitListener();
						if(mCurrentCheckedValue != null  && mCurrentView.onRightSide  &&  mCurrentCheckedValue[0] < 0   
								&&  getAdapter().getCount() -1 ==  curPosition &&  onPageEdgeScrollLimitListener!= null){
								onPageEdgeScrollLimitListener.onPageLastScrollLimit();
						}
						if(mCurrentCheckedValue != null  &&  mCurrentView.onLeftSide  && mCurrentCheckedValue[0] > 0 &&  curPosition == 0 && onPageEdgeScrollLimitListener!= null){
							onPageEdgeScrollLimitListener.onPageFirstScrollLimit();
						}
					}
					
					return onTouchEvent;
				}catch (Exception e) {
					Logger2.e(TAG, e);
				} 
				
			}else if(mCurrentView.pagerCanScroll()){
				try{
					return super.onTouchEvent(event);
				}catch (Exception e) {
					Logger2.e(TAG, e);
				}
			}else if (mCurrentCheckedValue != null && mCurrentView.onRightSide && mCurrentCheckedValue[0] < 0) {
				try{
					return super.onTouchEvent(event);
				}catch (Exception e) {
					Logger2.e(TAG, e);
				}
			}else if(mCurrentCheckedValue != null && mCurrentView.onLeftSide && mCurrentCheckedValue[0] > 0 ){
				try{
					return super.onTouchEvent(event);
				}catch (Exception e) {
					Logger2.e(TAG, e);
				}
			}else if(mCurrentCheckedValue == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)){
				// With no value from handleMotionEvent, an image resting at either edge still lets
				// the pager take the event.
				try{
					return super.onTouchEvent(event);
				}catch (Exception e) {
					Logger2.e(TAG, e);
				}
			}
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		// Every release is passed to the pager first and its result is ignored, so the pager sees
		// each release even when this method then declines to intercept.
		if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			super.onInterceptTouchEvent(event);
		}
		// Unlike onTouchEvent, the values are computed even when mCurrentView is null, in which
		// case the method returns false.
		float[] mCurrentCheckedValue = handleMotionEvent(event);
		// Intercept only when the current image allows paging or sits at the edge being dragged past
		if (mCurrentView != null) {
			if(mCurrentView.pagerCanScroll()){
				// Errors the pager raises while intercepting are logged, and the method falls
				// through to return false.
				try{
					return super.onInterceptTouchEvent(event);
				}catch (IllegalArgumentException e) {
					Logger2.e(TAG, e);
				}catch (ArrayIndexOutOfBoundsException e) {
					Logger2.e(TAG, e);
				}
			}else if (mCurrentCheckedValue != null && mCurrentView.onRightSide && mCurrentCheckedValue[0] < 0) {
				try{
					return super.onInterceptTouchEvent(event);
				}catch (IllegalArgumentException e) {
					Logger2.e(TAG, e);
				}catch (ArrayIndexOutOfBoundsException e) {
					Logger2.e(TAG, e);
				}
			}else if(mCurrentCheckedValue != null && mCurrentView.onLeftSide && mCurrentCheckedValue[0] > 0 ){
				try{
					return super.onInterceptTouchEvent(event);
				}catch (IllegalArgumentException e) {
					Logger2.e(TAG, e);
				}catch (ArrayIndexOutOfBoundsException e) {
					Logger2.e(TAG, e);
				}
				
			}else if(mCurrentCheckedValue == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)){
				try{
					return super.onInterceptTouchEvent(event);
				}catch (IllegalArgumentException e) {
					Logger2.e(TAG, e);
				}catch (ArrayIndexOutOfBoundsException e) {
					Logger2.e(TAG, e);
				}
			}
		}
		return false;
	
	}
}
