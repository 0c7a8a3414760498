/*
 * Writes each integer frame value of the animator into the ShakeStateView's layout height, the
 * same way DismissHeightListener does.
 */
package com.taobao.ju.android.common.shake;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ShowHeightListener implements ValueAnimator.AnimatorUpdateListener {
	final ShakeStateView view;
      ShowHeightListener(ShakeStateView view){
          this.view=view;
      }
      
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Passing the edited params back through setLayoutParams, rather than only changing the
		// height field, is what makes the view request a new layout.
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

		int h = (Integer) animation.getAnimatedValue();
		layoutParams.height = h;
		view.setLayoutParams(layoutParams);
	}
}
