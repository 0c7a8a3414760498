/*
 * ListView measured against a practically unlimited AT_MOST height, so it grows to hold all its
 * rows.
 */
package com.taobao.ju.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 带有禁止滑动功能的ListView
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
	 * 会根据内容的高度自动调整高度
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is small enough to fit in the size bits a MeasureSpec keeps below
		// its two mode bits, and the parent's height spec is ignored.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));

	}

}
