/*
 * A ViewPager that, below API 11, does its own check of whether a view under the touch can scroll
 * horizontally, asking a BannerFrame directly, so the pager leaves that swipe to the child.
 */
package com.taobao.ju.android.compat.ui.main;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.compat.ui.banner.BannerFrame;

/**
 * 主页tab1的ViewPager，复写canScroll以支持BannerFrame的横向滑动判断
 */
public class Tab1ViewPager extends ViewPager {
	public Tab1ViewPager(Context context) {
		super(context);
	}

	public Tab1ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override 
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		boolean bool = false;
		// From API 11 the ViewPager's own check is used unchanged.
		if (Build.VERSION.SDK_INT >= 11) {
			bool = super.canScroll(v, checkV, dx, x, y);
		} else{
			if (v instanceof ViewGroup){
				final ViewGroup group = (ViewGroup) v; 
				final int scrollX = v.getScrollX(); 
				final int scrollY = v.getScrollY(); 
				final int count = group.getChildCount(); 
				   // Children are checked from the last drawn, topmost one down. The touch point
				   // is shifted by the parent's scroll and the child's left and top edges before
				   // recursing; any child that can scroll returns true.
				   for (int i = count - 1; i >= 0; i--) { 
				    final View child = group.getChildAt(i); 
				    if (x + scrollX >= child.getLeft()
				      && x + scrollX < child.getRight()
				      && y + scrollY >= child.getTop()
				      && y + scrollY < child.getBottom()
				      && canScroll(child, true, dx, x + scrollX
				        - child.getLeft(), y + scrollY - child.getTop())) {
				     return true; 
				    } 
				   }
			}
			// A BannerFrame is asked regardless of checkV. Other views need a nonzero dx and
			// checkV set; for example dx of 10 asks whether the view can scroll by -10.
			if(v instanceof BannerFrame){
				bool = ((BannerFrame)v).canScrollHorizontal(-dx);
			}else{ 
	            if (dx == 0){
	                return false;
	            }
	            bool = checkV && ViewCompat.canScrollHorizontally(v, -dx);
			}
		}
		
		return bool;

	}

}
