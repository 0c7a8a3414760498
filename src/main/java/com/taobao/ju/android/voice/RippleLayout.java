/*
 * Draws concentric ripple rings around a centered spot, either as a static volume indicator or as
 * two expanding, fading rings at start. Volume ripples replace one another, because
 * showVolumeRipple first removes every RippleView child. The two begin animations are built once
 * in init and reused by every begin ripple. All ripple views share one Paint, whose color and
 * alpha are reset before each ring is drawn.
 */
package com.taobao.ju.android.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.taobao.ju.android.sdk.util.DisplayUtils;

public class RippleLayout extends RelativeLayout {
	/**
	 * Shared by every RippleView; onDraw sets color and alpha for each ring, so no paint state
	 * carries over between rings.
	 */
	private Paint mPaint;
	private RelativeLayout.LayoutParams mRippleParams;
	private AnimationSet mFirstAniSet;
	private AnimationSet mSecAniSet;
	
	public RippleLayout(Context context) {
		super(context);
		init(context, null);
	}

	public RippleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RippleLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(DisplayUtils.dip2px(context, 1));
		mPaint.setAntiAlias(true);
		
		mRippleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mRippleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		
	    // The first ring grows and fades over 1500 ms; the second starts 500 ms later and lasts
	    // 1000 ms, so both end together at 1500 ms. Fill-after holds them at scale 1.7 and alpha 0
	    // instead of snapping back.
	    mFirstAniSet = createBeginAnimation(1500);
	    ((Animation)mFirstAniSet).setFillAfter(true);
	    mSecAniSet = createBeginAnimation(1000);
	    ((Animation)mSecAniSet).setStartOffset(500);
	    ((Animation)mSecAniSet).setFillAfter(true);
	}
	
	public void showVolumeRipple(int repeat, int color) {
		// Removes the earlier ripple first, so only one volume ripple is shown at a time.
		removeRippleView();
		addView(new RippleView(getContext(), repeat, color), mRippleParams);
	}
	
	public void removeRippleView() {
		int count = getChildCount();
		// walk backwards so removals do not shift the children still to be checked
		for (int i=count-1; i>=0; i--) {
			View child = getChildAt(i);
			if (child instanceof RippleView) {
				removeViewAt(i);
			}
		}
	}
	
	public void showBeginRipple() {
		// The begin ripples are added without removing older ones; they stay as invisible children
		// until removeRippleView clears every RippleView.
		RippleView rippleView = new RippleView(getContext(), 1, Color.parseColor("#c0d1d1d1"));
		RippleView rippleView2 = new RippleView(getContext(), 1, Color.parseColor("#c0d1d1d1"));
		addView(rippleView, mRippleParams);
		addView(rippleView2, mRippleParams);
		rippleView.startAnimation(mFirstAniSet);
		rippleView2.startAnimation(mSecAniSet);
	}
	
	private class RippleView extends View {
		/**
		 * Circles are drawn at (106 dp, 106 dp) in the view's own coordinates.
		 */
		private float center = DisplayUtils.dip2px(getContext(), 106);
		/**
		 * Base radius in dp; ring i has radius 47 + 3i dp, so three rings measure 47, 50 and 53
		 * dp.
		 */
		private int radius = 47;
		private int count;
		private int color = Color.parseColor("#e61414");
	
		public RippleView(Context context, int count) {
			super(context);
			this.count = count;
		}
		
		public RippleView(Context context, int count, int color) {
			super(context);
			this.count = count;
			this.color = color;
		}
	
		@Override
		protected void onDraw(Canvas canvas) {
	    	for(int i=0; i<count; i++) {
	    		mPaint.setColor(color);
	    		// Alpha falls ring by ring: with count 3 the rings get 150, 100 and 50. With count
	    		// 0 or less the loop never runs, so the division never happens.
	    		mPaint.setAlpha(150 - ((150 * i) / count));
	    		canvas.drawCircle(center, center, DisplayUtils.dip2px(getContext(), radius + i*3), mPaint);
	    	}
		}
	}
	
    private AnimationSet createBeginAnimation(long duration){
        AnimationSet animationSet = new AnimationSet(true);
        
        // Scales from 1x to 1.7x about the view's center while alpha goes from 1 to 0 over the
        // same duration; the set shares one interpolator across both.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1,1.7f,1,1.7f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(duration);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
        alphaAnimation.setDuration(duration);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }
}
