/*
 * A red banner that shows one line of centered status text with an optional arrow, and animates
 * its own height open and closed. initView builds a horizontal row holding the text and then the
 * arrow, and centers that row in the frame. setText changes the text and the arrow's visibility.
 * onShow grows the height from 0 to 36dp over 300ms and then starts the breathing animation on the
 * row. onDismiss stops that animation, shrinks the height back to 0, then resets it to 36dp and
 * hides the view. Both animations cast the parent's layout params to MarginLayoutParams.
 */
package com.taobao.ju.android.homepage.widget.shake;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AppResourceIds2;
import unnamed.DisplayUtils;

/**
 * 摇一摇状态显示的view
 */
public class ShakeStateView extends FrameLayout {

	private TextView mStateTv;

	private ImageView mArrow;
	public LinearLayout mCenterLay;

	public ShakeStateView(Context context) {
		super(context);
		initView(context);
	}

	public ShakeStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ShakeStateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		setBackgroundColor(Color.rgb(230, 20, 20));

		mCenterLay = new LinearLayout(context);
		mCenterLay.setOrientation(LinearLayout.HORIZONTAL);
		mStateTv = new TextView(context);
		mStateTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		mStateTv.setTextColor(Color.WHITE);
		mStateTv.setSingleLine();

		// The text width is capped at screen width minus 42dp, which is the two 15dp side margins
		// plus the arrow's 5dp margin and 7dp width. At 1080px wide and density 3 this gives 1080
		// - 126 = 954px.
		int width = context.getResources().getDisplayMetrics().widthPixels;
		if (width > 0) {
			int maxWidth = width
					- DisplayUtils.dip2px(context, 42);
			mStateTv.setMaxWidth(maxWidth);
		}

		mStateTv.setEllipsize(TextUtils.TruncateAt.END);
		mStateTv.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams tvParems = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tvParems.gravity = Gravity.CENTER_VERTICAL;
		mCenterLay.addView(mStateTv, tvParems);

		mArrow = new ImageView(context);
		mArrow.setScaleType(ImageView.ScaleType.FIT_XY);
		mArrow.setImageResource(AppResourceIds2.DrawableRes.jhs_homepage_shake_arrow);
		LinearLayout.LayoutParams arrowParems = new LinearLayout.LayoutParams(
				DisplayUtils.dip2px(context, 7), DisplayUtils.dip2px(context, 13));
		arrowParems.gravity = Gravity.CENTER_VERTICAL;
		arrowParems.setMargins(DisplayUtils.dip2px(context, 5), 0, 0,
				0);
		mCenterLay.addView(mArrow, arrowParems);

		FrameLayout.LayoutParams centerParems = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		centerParems.setMargins(DisplayUtils.dip2px(context, 15), 0,
				DisplayUtils.dip2px(context, 15), 0);
		centerParems.gravity = Gravity.CENTER;
		addView(mCenterLay, centerParems);
	}

	/**
	 * 设置显示文字
	 * 
	 * @param text
	 */
	public void setText(CharSequence text, boolean isShowArrow) {
		if (mStateTv != null)
			mStateTv.setText(text);
		if (mArrow != null) {
			// INVISIBLE rather than GONE keeps the arrow's 12dp of space, so the centered text
			// does not shift when the arrow is toggled.
			mArrow.setVisibility(isShowArrow ? View.VISIBLE : View.INVISIBLE);
			requestLayout();
		}
	}

	public void onShow() {
		final int sh = DisplayUtils.dip2px(
				getContext(), 36);
		setVisibility(View.VISIBLE);
		// Animates from 0 up to the full 36dp. The view is made visible first so that each height
		// change is drawn.
		ValueAnimator va = ValueAnimator.ofInt(0, sh);
		va.setDuration(300);
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// This cast fails unless the parent gives this view MarginLayoutParams or a
				// subclass of it.
				FrameLayout.MarginLayoutParams lay = (FrameLayout.MarginLayoutParams) getLayoutParams();
				lay.height = (Integer) animation.getAnimatedValue();
				setLayoutParams(lay);
			}
		});
		va.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				// The row stays hidden while the height grows, so no partial text shows in the
				// short banner.
				mCenterLay.setVisibility(View.INVISIBLE);
				super.onAnimationStart(animation);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				mCenterLay.setVisibility(View.VISIBLE);
				// The breathing effect starts only once the banner is fully open.
				setBreath();
			}
		});
		va.start();

	}

	/**
	 * 消失
	 */
	public void onDismiss() {

		final int sh = DisplayUtils.dip2px(
				getContext(), 36);
		ValueAnimator va = ValueAnimator.ofInt(sh, 0);
		va.setDuration(300);
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				ViewGroup.MarginLayoutParams lay = (ViewGroup.MarginLayoutParams) getLayoutParams();
				lay.height = (Integer) animation.getAnimatedValue();
				setLayoutParams(lay);
			}
		});
		va.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				// Stops the breathing animation started in onShow before the row is hidden.
				mCenterLay.clearAnimation();
				mCenterLay.setVisibility(View.INVISIBLE);
				super.onAnimationStart(animation);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				ViewGroup.MarginLayoutParams lay = (ViewGroup.MarginLayoutParams) getLayoutParams();
				// After the collapse the height goes back to 36dp. Because the view is only
				// INVISIBLE, it then takes up that full height in layout again.
				lay.height = sh;
				setLayoutParams(lay);
				setVisibility(View.INVISIBLE);
			}
		});
		va.start();

	}

	/**
	 * Loads the animation resource again on each call and runs it on the row, not on the whole
	 * banner.
	 */
	public void setBreath() {
		Animation animation = AnimationUtils.loadAnimation(getContext(),
				AppResourceIds2.AnimRes.jhs_homepage_shake_breathing);
		mCenterLay.startAnimation(animation);
	}

	public void clearBreath() {
		// Guarded because the row may not be built yet.
		if (mCenterLay != null) {
			mCenterLay.clearAnimation();
		}
	}
}
