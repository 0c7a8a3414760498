/*
 * Base for actions taken on a search result product, holding the activity, the clicked view and
 * the item data (SearchItemDO or Converge). Subclasses implement doAction. flyAction is a shared
 * helper that animates a 25dp round copy of the item picture from the clicked view onto the
 * activity's mode button. Its events go to FlyAnimationListener, which forwards them through the
 * dispatch methods to any listener set with setAnmationListener and, on end, uses postRemoveView
 * to take the copy off the decor view.
 */
package com.tmall.wireless.module.search.searchResult.action;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.ui.TMSearchDarkenImageView;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.ui.feature.customShape.TMRoundCornerViewFeature;

public abstract class ProductAction {
	protected TMSearchResultActivity activity;
	protected View view;
	/**
	 * Item data read by subclasses and by flyAction; the two-argument constructor leaves it null
	 * until setData is called.
	 */
	protected Object data;
	
	/**
	 * Optional; each dispatch method does nothing while it is null.
	 */
	private Animation.AnimationListener animationListener;
	
	public ProductAction(TMSearchResultActivity activity, View view, Object data) {
		this.activity = activity;
		this.view = view;
		this.data = data;
	}
	
	public ProductAction(TMSearchResultActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	
	public void setAnmationListener(Animation.AnimationListener listener) {
		this.animationListener = listener;
	}
	
	public void setData(Object data) {
		this.data = data;
	}
	
	public abstract boolean doAction();
	
	/**
	 * Flies a small copy of the item picture from the clicked view to the mode button.
	 */
	public void flyAction() {
		// Reused for both screen-location lookups: first the clicked view, then the mode button.
		int[] inWindowLocation = new int[2];
		final TMSearchResultActivity _activity = activity;
		final View _view = view;
		
    	View modeBtn = _activity.modeBtn;
    	view.getLocationOnScreen(inWindowLocation);
    	
    	final int left = inWindowLocation[0];
		final int top = inWindowLocation[1];
		
		// Half the size difference offsets the target so a box the size of the clicked view would
		// sit centred on the button. For example, a 100px wide button and a 60px wide view give
		// widthDiff 40, so targetLeft is the button's left + 20.
		int widthDiff = modeBtn.getWidth() - _view.getWidth();
    	int heightDiff = modeBtn.getHeight() - _view.getHeight();
    	
    	modeBtn.getLocationOnScreen(inWindowLocation);
    	
    	final int targetLeft = inWindowLocation[0] + widthDiff / 2;
    	final int targetTop = inWindowLocation[1] + heightDiff / 2;
    	
    	// Shadows the view field; from here on, view is the flying copy.
    	final TMSearchDarkenImageView view = new TMSearchDarkenImageView(activity);
    	TMRoundCornerViewFeature feature = new TMRoundCornerViewFeature();
    	// A corner radius of half the 25dp side makes the copy round.
    	feature.setStyle(true, true, true, true, ScreenUtil.dip2px(25) / 2);
    	view.addFeature(feature);
    	// Data of any other type leaves the copy without an image.
    	if (data instanceof SearchItemDO) {
    		view.setImageUrl(((SearchItemDO) data).picUrl);
    	} else if (data instanceof Converge) {
    		view.setImageUrl(((Converge) data).picUrl);
    	}
    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtil.dip2px(25), ScreenUtil.dip2px(25));
    	AnimationSet animationSet = new AnimationSet(false);
    	// TranslateAnimation values are deltas from the start position, so the copy moves by the
    	// screen distance from the clicked view to the target.
    	TranslateAnimation ranslateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,  Animation.ABSOLUTE, targetLeft - left, 
    			Animation.ABSOLUTE, 0,  Animation.ABSOLUTE, targetTop - top);
    	ranslateAnimation.setInterpolator(new AccelerateInterpolator());
    	animationSet.addAnimation(ranslateAnimation);
    	animationSet.setDuration(800);
        animationSet.setAnimationListener(new FlyAnimationListener(this, view));
        
        // The clicked view's screen coordinates are used as margins in the decor view, so the copy
        // starts over the clicked view.
        params.leftMargin = left;
    	params.topMargin = top;
    	view.setLayoutParams(params);
    	view.startAnimation(animationSet);
    	((ViewGroup) _activity.getWindow().getDecorView()).addView(view);
	}

	protected void dispatchAnimationStart(Animation animation) {
		if (animationListener != null) {
			animationListener.onAnimationStart(animation);
		}
	}
	
	protected void dispatchAnimationEnd(Animation animation) {
		if (animationListener != null) {
			animationListener.onAnimationEnd(animation);
		}
	}
	
	protected void dispatchAnimationRepeat(Animation animation) {
		if (animationListener != null) {
			animationListener.onAnimationRepeat(animation);
		}
	}
	
	/**
	 * Skips when the activity is ending or the view is already detached. Otherwise removal is
	 * posted to a Handler on the calling thread's looper instead of being done inside the
	 * animation callback.
	 */
	final void postRemoveView(TMSearchResultActivity activity, View view) {
    	if (activity.isDestroy() || activity.isFinishing() || view.getParent() == null) {
    		return;
    	} 
    	new Handler().post(new RemoveViewTask(this, activity, view));
    }
}
