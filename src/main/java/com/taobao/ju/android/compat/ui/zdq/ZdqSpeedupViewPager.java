package com.taobao.ju.android.compat.ui.zdq;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ZdqSpeedupViewPager extends ViewPager {

	public ZdqSpeedupViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// This runs only before the first layout, while getHeight() is still 0, and keeps the
		// spec's size in pixels, without its mode bits. setLayoutParams then asks for a new layout.
		if (this.getHeight() == 0 && heightMeasureSpec > 0) {
			ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
			layoutParams.height = MeasureSpec.getSize(heightMeasureSpec);
			this.setLayoutParams(layoutParams);
		}
	}
}
