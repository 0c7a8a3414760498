/*
 * When a dismiss animation ends, sets the ShakeStateView's layout height to the value fixed at
 * construction and hides both the view and its mCenterLay child.
 */
package com.taobao.ju.android.common.shake;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

class DismissAnimatorListener  extends AnimatorListenerAdapter {
	final ShakeStateView view;
	final int targetHeight;
	
          DismissAnimatorListener(ShakeStateView view ,int targetH){
        	  this.view=view;
        	  this.targetHeight=targetH;
          }
          
		@Override
		public void onAnimationStart(Animator animation) {
			super.onAnimationStart(animation);
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			super.onAnimationEnd(animation);
			// The cast requires the view's parent to supply MarginLayoutParams; any other type
			// throws ClassCastException here.
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

			layoutParams.height = targetHeight;
			view.setLayoutParams(layoutParams);
			// Any view Animation still attached to mCenterLay is stopped before the child is
			// hidden.
			view.mCenterLay.clearAnimation();
			
			view.mCenterLay.setVisibility(View.INVISIBLE);
			view.setVisibility(View.INVISIBLE);
		}
		
}
