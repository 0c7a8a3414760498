/*
 * Keeps the underline and mask views sized to the tab indicator whenever it reports new drawing
 * bounds.
 */
package com.taobao.ju.android.compat.fragment;

import android.widget.RelativeLayout;

import com.taobao.ju.android.compat.ui.scroll.HomeTabPageIndicator;

/**
 * 聚划算Tab1 类目垫线宽度变化的监听
 */
class Tab1DrawChangedListener implements HomeTabPageIndicator.OnDrawChangedListener {

	final Tab1Fragment fragment;
	
	Tab1DrawChangedListener(final Tab1Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onDrawChanged( int width, int leftMargin, int rightMargin) {
		

		RelativeLayout.LayoutParams lineParam = (RelativeLayout.LayoutParams) fragment.mLineView.getLayoutParams();
		// The underline spans from the left to the right margin, so leftMargin 20 and rightMargin
		// 140 give a width of 120 starting at 20.
		lineParam.width = rightMargin - leftMargin;
		lineParam.leftMargin = leftMargin;

		fragment.mLineView.setLayoutParams(lineParam);

		//所有类目属性
		fragment.mTextMask.setWidth(width);
		fragment.mCoverMask.setWidth(width);
	}

}
