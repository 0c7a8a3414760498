/*
 * Relays the fly animation's events to the owning ProductAction's optional listener. When the
 * animation ends, it also hides and clears the temporary flying image view and schedules its
 * removal.
 */
package com.tmall.wireless.module.search.searchResult.action;

import android.view.View;
import android.view.animation.Animation;

import com.tmall.wireless.module.search.ui.TMSearchDarkenImageView;

class FlyAnimationListener implements Animation.AnimationListener {

    final ProductAction action;
    final TMSearchDarkenImageView view;

    FlyAnimationListener(ProductAction action, TMSearchDarkenImageView view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        action.dispatchAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    	// If the activity is going away or the view is already detached, only the end event is
    	// forwarded and the view is left untouched.
    	if (action.activity.isDestroy() || action.activity.isFinishing() || view.getParent() == null) {
    		action.dispatchAnimationEnd(animation);
    		return;
    	}
    	view.setVisibility(View.GONE);
    	view.clearAnimation();
    	
    	action.postRemoveView(action.activity, view);
    	action.dispatchAnimationEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        action.dispatchAnimationRepeat(animation);
    }

}
