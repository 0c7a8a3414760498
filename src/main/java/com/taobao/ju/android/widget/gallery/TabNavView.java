/*
 * Builds a vertical layout with a white row for tabs on top and a white row below it that holds a
 * 4 px blue indicator. initViews creates both rows from the constructor. The indicator is created
 * on attach, once tabs exist, and each tab gets an equal share of the screen width.
 * animationListener is a TabAnimationListener bound to this view.
 */
package com.taobao.ju.android.widget.gallery;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.ju.android.utils.DisplayUtils;

public class TabNavView extends LinearLayout {
	
	LinearLayout tabContainer;
	private LinearLayout indicatorContainer;
	private ImageView indicator;
	
	private int selectedIndex = 0;
	
	Animation.AnimationListener animationListener = new TabAnimationListener(this);
	
	public TabNavView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews();
	}
	
	private void initViews(){
		this.setOrientation(VERTICAL);
		// Both rows share one params object: full width, with height wrapping their content.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		this.tabContainer = new LinearLayout(this.getContext());
		this.tabContainer.setOrientation(HORIZONTAL);
		this.tabContainer.setLayoutParams(layoutParams);
		this.tabContainer.setBackgroundColor(Color.WHITE);
		
		this.addView(this.tabContainer);
		
		this.indicatorContainer = new LinearLayout(this.getContext());
		this.indicatorContainer.setOrientation(HORIZONTAL);
		this.indicatorContainer.setLayoutParams(layoutParams);
		this.indicatorContainer.setBackgroundColor(Color.WHITE);
		
		this.addView(this.indicatorContainer);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		int children = this.tabContainer.getChildCount();
		if(children > 0) {
			
			// The indicator is created only once, so attaching again does not add a second one;
			// for example, a 1080 px screen with 4 tabs gives a 270 px indicator.
			if(this.indicatorContainer.getChildCount() == 0) {
				int indicatorWidth = DisplayUtils.getScreenWidth() / children;
				this.indicator = new ImageView(this.getContext());
				this.indicator.setLayoutParams(new LayoutParams(indicatorWidth, 4));
				this.indicator.setBackgroundColor(0xFF2386D9);
				this.indicatorContainer.addView(this.indicator);
			}
		}
	}
}
