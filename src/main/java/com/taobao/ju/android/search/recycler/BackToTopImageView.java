/*
 * Shows the back-to-top icon as the list scrolls. setVisibility(int,int) gets the list position
 * and the scroll direction. Past position 2, while moving in direction 1, it slides the icon in
 * once. At position 2 or below, it fades the icon out, and mBackTopShowed stops repeats either
 * way. Only the two-argument constructor builds the animations. With the other constructors, show
 * and hide just switch visibility.
 */
package com.taobao.ju.android.search.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.taobao.ju.android.R;

/**
 * 回到顶部动画效果imageview
 */
public class BackToTopImageView extends ImageView {
	private Animation mTranslateAnim;
	private Animation mResetAlphaAnim;

	private boolean mBackTopShowed; // 回到顶部控件是否显示

	private static final int SCROLL_TO_BOTTOM = 1;

	/**
	 * The only constructor that calls initAnimation; the other two leave both animations null.
	 */
	public BackToTopImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimation();
	}

	public BackToTopImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BackToTopImageView(Context context) {
		super(context);
	}

	private void initAnimation() {
		// Starts 300 pixels below its place and slides up over 300 ms, slowing as it ends.
		mTranslateAnim = new TranslateAnimation(0, 0, 300, 0);
		mTranslateAnim.setDuration(300);
		mTranslateAnim.setInterpolator(new DecelerateInterpolator());

		// Fades from fully opaque to transparent over 300 ms.
		mResetAlphaAnim = new AlphaAnimation(1, 0);
		mResetAlphaAnim.setDuration(300);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
        this.setImageResource(R.drawable.jhs_ic_list_backtop);
	}

	public void setVisibility(int curPosition, int movDir) {
		// Example: position 3 with direction 1 shows the icon; position 3 in any other direction
		// leaves it alone; position 2 hides it and clears the flag.
		if (curPosition > 2) { // list第三项以后不可见时，显示回到顶部控件
			if (mBackTopShowed == false && movDir == SCROLL_TO_BOTTOM) { // 第一次滑动到list第三项时显示
				showWithAnimation();
				mBackTopShowed = true;
			}
		} else {
			if (mBackTopShowed == true) {
				hideWithAnimation();
			}
			mBackTopShowed = false;
		}
	}

	public void showWithAnimation() {
		// Only acts when the view is gone, so repeated calls don't restart the slide.
		if (getVisibility() == View.GONE) {
			if (mTranslateAnim != null) {
				clearAnimation();
				startAnimation(mTranslateAnim);
			}
			setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only acts when the view is visible; the fade is started before the view is set to GONE.
	 */
	public void hideWithAnimation() {
		if (getVisibility() == View.VISIBLE) {
			if (mResetAlphaAnim != null) {
				clearAnimation();
				startAnimation(mResetAlphaAnim);
			}
			setVisibility(View.GONE);
		}
	}
}
