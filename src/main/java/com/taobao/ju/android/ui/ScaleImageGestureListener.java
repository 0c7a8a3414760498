/*
 * Forwards gestures to a ScaleImageView: a double tap zooms fully around the tap point and then
 * calls cutting, and a confirmed single tap goes to the view's click listener when one is set.
 */
package com.taobao.ju.android.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScaleImageGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ScaleImageView imageView;
	ScaleImageGestureListener(ScaleImageView imageView) {
		super(); this.imageView = imageView;
	}
	@Override
	public boolean onDoubleTap(MotionEvent event) {
		imageView.maxZoomTo((int)event.getX(), (int)event.getY());
		imageView.cutting();
		return super.onDoubleTap(event);
	}
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if(null != imageView.mOnClickListener) {
			imageView.mOnClickListener.onClick(imageView);
		} else {
			// Without a listener, the default result of false reports the tap as unhandled.
			return super.onSingleTapConfirmed(e);
		}

		return true;
	}
}
