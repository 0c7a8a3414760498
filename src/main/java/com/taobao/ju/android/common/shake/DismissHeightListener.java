/*
 * Applies each animated frame value as the ShakeStateView's layout height, so the view's height
 * follows the animator frame by frame.
 */
package com.taobao.ju.android.common.shake;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class DismissHeightListener   implements ValueAnimator.AnimatorUpdateListener {
	final ShakeStateView view;
	   DismissHeightListener(ShakeStateView view){
		   this.view=view;
	   }
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

		// The animator must produce Integer values, as ValueAnimator.ofInt does; float values
		// would fail this cast.
		int h = (Integer) animation.getAnimatedValue();
		layoutParams.height = h;
		view.setLayoutParams(layoutParams);
	}
}
