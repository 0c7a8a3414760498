/*
 * Presents a MotionEvent through PointerEventWrapper by forwarding each pointer query
 * (coordinates, count, id) straight to the wrapped event. Indices therefore follow MotionEvent's
 * pointer-index rules. The protected constructor limits creation to subclasses and this package.
 */
package com.taobao.ju.android.detail.event;

import android.view.MotionEvent;

public class PointerEventAdapter extends PointerEventWrapper {

	protected PointerEventAdapter(MotionEvent motionEvent) {
		super(motionEvent);
	}

	@Override
	public float getX(int pointerIndex) {
		return motionEvent.getX(pointerIndex);
	}

	@Override
	public float getY(int pointerIndex) {
		return motionEvent.getY(pointerIndex);
	}

	@Override
	public int getPointerCount() {
		return motionEvent.getPointerCount();
	}

	@Override
	public int getPointerId(int pointerIndex) {
		return motionEvent.getPointerId(pointerIndex);
	}
}
