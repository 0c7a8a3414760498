/*
 * A ListView whose height is measured against an unlimited AT_MOST bound, so it takes the full
 * height of all its rows.
 */
package com.taobao.tao.detail.activity.detail.ui.mainpage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.taobao.verify.Verifier;

public class MyListView extends ListView{


	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context) {
		super(context);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps its mode in the top two bits, so the size is shifted right by 2 to fit
		// the remaining bits.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));//用来改变高度的
	}
}
