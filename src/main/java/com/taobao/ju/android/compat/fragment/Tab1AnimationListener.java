/*
 * Finishes a category switch once the mask animation ends, using the category index the fragment
 * stored before the animation.
 */
package com.taobao.ju.android.compat.fragment;

import android.view.View;
import android.view.animation.Animation;

class Tab1AnimationListener implements Animation.AnimationListener {

	final Tab1Fragment fragment;
	
	Tab1AnimationListener(final Tab1Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		// A negative index means no switch is pending, and the reset to -1 makes a later animation
		// end without a new selection do nothing. Index 0 keeps the text mask selected and shows
		// the underline.
		if (fragment.mIndicator != null && fragment.mCateIndex >= 0) {
			
			//隐藏遮罩之后再切换条目
			fragment.mIndicator.setCurrentItem(fragment.mCateIndex);
			fragment.mLastItemIndex = fragment.mCateIndex;
			
			if (fragment.mCateIndex == 0) {
				
				fragment.mTextMask.setSelected(true);
				fragment.mLineView.setVisibility(View.VISIBLE);
			}
			else {
				
				fragment.mTextMask.setSelected(false);
				fragment.mLineView.setVisibility(View.GONE);
			}
			
			fragment.mCateIndex = -1;//重置
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
		
	}

}
