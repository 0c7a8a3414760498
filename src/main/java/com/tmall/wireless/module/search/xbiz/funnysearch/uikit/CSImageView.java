/*
 * An ImageView that carries a public CSBitmapWorkerTask field and a default-background flag for
 * callers to use. onLayout reads the size and screen density only while that flag is set and the
 * view has a positive size, and it always finishes with the framework layout.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tmall.wireless.ui.util.ScreenInfo;

public class CSImageView extends ImageView
{
	public CSBitmapWorkerTask mTask ;
	private boolean bg = true ;

	public CSImageView(Context context) {
		super(context);
	}

	public CSImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CSImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Sets the flag that onLayout reads; it starts as true.
	 */
	public void defaultBackground(boolean b) {
		bg = b ;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = getWidth();
		int height = getHeight();
		if (bg && width > 0 && height > 0) {
			float density = ScreenInfo.instance(getContext()).getScreenDensity();
			if (density > 0.1) {
				float widthDp = width / density;
			}
		}
		super.onLayout(changed, left, top, right, bottom);
	}
}
