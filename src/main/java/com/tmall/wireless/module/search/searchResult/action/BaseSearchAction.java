/*
 * Base for actions on one search-result item. It holds the activity, the source view and the item
 * data, and leaves doAction to subclasses. flyAction animates a 25dp round thumbnail of the item
 * from the source view's screen position to the activity's modeBtn on the window's decor view,
 * then hides it and removes it on a posted Runnable. Animation callbacks go through protected
 * notify hooks to an optional external listener, so subclasses can override a hook, as
 * CompareAction does.
 */
package com.tmall.wireless.module.search.searchResult.action;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.ui.TMSearchDarkenImageView;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.ui.feature.customShape.TMRoundCornerViewFeature;

public abstract class BaseSearchAction {
	protected View view;
	protected Object data;
	protected TMSearchResultActivity activity;
	/**
	 * Optional; while it is null the notify hooks drop the callbacks.
	 */
	private AnimationListener animationListener;
	
	public BaseSearchAction(TMSearchResultActivity activity, View view, Object data) {
		this.activity = activity;
		this.view = view;
		this.data = data;
	}
	
	public BaseSearchAction(TMSearchResultActivity activity, View view) {
		this(activity, view, null);
	}
	
	public void setAnmationListener(AnimationListener aniListener) {
		this.animationListener = aniListener;
	}
	
	public void setData(Object data) {
		this.data = data;
	}
	
	public abstract boolean doAction();
	
	// Flies a round thumbnail of the item from the source view to the mode button.
	public void flyAction() {
		final View modeBtn = activity.modeBtn;
		
		final int[] origin = new  int[2];
		view.getLocationOnScreen(origin);
		// The end point is shifted by half the size difference, so a box the size of the source
		// view would sit centred on the button. For example, a button 100 wide and a view 60 wide
		// give scw 40, so end moves right by 20.
		final int scw = modeBtn.getWidth() - view.getWidth();
		final int sch = modeBtn.getHeight() - view.getHeight();
		
		final int[] end = new int[2];
		modeBtn.getLocationOnScreen(end);
		end[0] += scw/2;
		end[1] += sch/2;
		
		final TMSearchDarkenImageView imageView = new TMSearchDarkenImageView(activity);
		TMRoundCornerViewFeature cornerFeature = new TMRoundCornerViewFeature();
		// A radius of half of 25dp on all four corners makes the 25dp square thumbnail round.
		cornerFeature.setStyle(true, true, true, true, ScreenUtil.dip2px(25)/2);
		imageView.addFeature(cornerFeature);
		// Any other data type leaves the thumbnail without an image but still animates it.
		if(data instanceof SearchItemDO){
			imageView.setImageUrl(((SearchItemDO) data).picUrl);
		} else if(data instanceof Converge){
			imageView.setImageUrl(((Converge) data).picUrl);
		}
		
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtil.dip2px(25), ScreenUtil.dip2px(25));
		
		AnimationSet animationSet = new AnimationSet(false);
		// The offsets are absolute pixel deltas. For example, origin (100,500) and end (300,80)
		// translate by (200,-420).
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, end[0] - origin[0], Animation.ABSOLUTE, 0, Animation.ABSOLUTE, end[1] - origin[1]);
		translateAnimation.setInterpolator(new AccelerateInterpolator());
		animationSet.addAnimation(translateAnimation);
		// AnimationSet(false) keeps each child's own interpolator, so the accelerate interpolator
		// set above applies over the 800 ms.
		animationSet.setDuration(800);
		
		AnimationListener animationListener = new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				notifyAnimationStart(animation);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				notifyAnimationRepeat(animation);	
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Cleanup is skipped once the activity is destroyed or finishing, but
				// notifyAnimationEnd still fires either way.
				if(!activity.isDestroy() && !activity.isFinishing()){
					if(imageView.getParent()!=null){
						imageView.setVisibility(View.GONE);
				        imageView.clearAnimation();
				        
				        // Posting defers the removal until after the current animation callback
				        // returns.
				        removeViewDelayed(activity, imageView);
					}
				}
				
				notifyAnimationEnd(animation);
			}
		};
		
		animationSet.setAnimationListener(animationListener);
		// Margins place the thumbnail's top-left at the source view's screen position.
		lp.leftMargin = origin[0];
		lp.topMargin = origin[1];
		imageView.setLayoutParams(lp);
		imageView.startAnimation(animationSet);
		
		((ViewGroup) activity.getWindow().getDecorView()).addView(imageView);
	}
	
	protected void notifyAnimationStart(Animation animation) {
		if(animationListener != null) {
			animationListener.onAnimationStart(animation);
		}
	}
	
	protected void notifyAnimationEnd(Animation animation) {
		if(animationListener != null) {
			animationListener.onAnimationEnd(animation);
		}
	}
	
	protected void notifyAnimationRepeat(Animation animation) {
		if(animationListener != null) {
			animationListener.onAnimationRepeat(animation);
		}
	}
	
	private void removeViewDelayed(final TMSearchResultActivity activity, final View view){
		// The state is checked again inside run because the activity may finish between the post
		// and its execution.
		if(!activity.isDestroy() && !activity.isFinishing() && view.getParent()!=null){
			Handler handler = new Handler();
			handler.post(new Runnable(){

				@Override
				public void run() {
					if(!activity.isDestroy() && !activity.isFinishing()){
						((ViewGroup)activity.getWindow().getDecorView()).removeView(view);	
					}
				}
				
			});
		}
	}
}
