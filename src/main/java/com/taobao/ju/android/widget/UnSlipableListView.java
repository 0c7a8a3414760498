/*
 * ListView that always measures its height against a very large AT_MOST limit, so it takes the
 * full height of all its rows and can sit inside a scrolling parent without scrolling itself.
 */
package com.taobao.ju.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不可滑动的ListView
 */
public class UnSlipableListView extends ListView {

	public UnSlipableListView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public UnSlipableListView(Context context) {
		super(context);

	}

	public UnSlipableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	/**
	 * Integer.MAX_VALUE >> 2 keeps the size inside the bits a MeasureSpec keeps for size, because
	 * its top two bits hold the mode; the parent's height spec is ignored.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, maxHeightMeasureSpec);
	}

}
