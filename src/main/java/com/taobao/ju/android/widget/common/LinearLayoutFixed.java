/*
 * LinearLayout that lets an optional GestureDetector take touch gestures away from its children.
 */
package com.taobao.ju.android.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class LinearLayoutFixed extends LinearLayout {
	private GestureDetector gestureDetector = null;

	public LinearLayoutFixed(Context context) {
		super(context);
	}

	public LinearLayoutFixed(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinearLayoutFixed(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setGestureDetector(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

	/**
	 * Every event passing through interception is fed to the detector. Once the detector returns
	 * true, the layout intercepts, the children get ACTION_CANCEL and later events go to this
	 * layout's onTouchEvent; with no detector, normal LinearLayout behavior applies.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return (gestureDetector != null && gestureDetector.onTouchEvent(ev)) ? true
				: super.onInterceptTouchEvent(ev);
	}

}
