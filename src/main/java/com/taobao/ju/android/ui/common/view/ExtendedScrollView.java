/*
 * ScrollView that passes each scroll change to one optional listener and reports whether content
 * can still scroll up or down, worked out from the vertical scroll offset and range.
 */
package com.taobao.ju.android.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.taobao.verify.Verifier;

/**
 * 扩展 scrollView, 监听距离底部和顶部的距离
 * 
 */
public class ExtendedScrollView extends ScrollView {

	private com.taobao.ju.android.ui.common.OnScrollChangeListener mScollListener;

	public ExtendedScrollView(Context context) {
		super(context);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public ExtendedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExtendedScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mScollListener != null) {
			mScollListener.onScrollChanged(l, t, oldl, oldt);
		}
	}
	
	public void setOnScrollChangeListener(com.taobao.ju.android.ui.common.OnScrollChangeListener listenner){
		mScollListener = listenner;
		
	}

	public boolean canScrollVertical(int direction) {
		final int offset = computeVerticalScrollOffset();
		// Range is content height minus visible height: with 1500 of content in a 1000-high view,
		// range is 500.
		final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
		if (range == 0) return false;
		if (direction < 0) {
			return offset > 0;
		} else {
			// Scrolling down counts as possible only below range - 1, so offset 499 of range 500
			// already reports the bottom.
			return offset < range - 1;
		}
	}
	
	public int getCanScrollRange(){
		return computeVerticalScrollRange() - computeVerticalScrollExtent();
	}
}
