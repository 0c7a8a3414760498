/*
 * Draws its image scaled about the view's center, shrinking it from a start scale back to 1.
 * setInitialScale sets a static scale that onDraw applies while no animation runs. startMagic
 * records the start time and duration; each onDraw then computes the current scale and calls
 * invalidate until the scale reaches 1, after which drawing returns to unscaled.
 */
package com.taobao.ju.android.compat.ui.boxsys.mustbuy;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.taobao.ju.android.common.widget.JuImageView;

/**
 * 带缩放动画的图片控件.
 */
public class MustBuyImageView extends JuImageView {
	
	private long mDuration;
	private long mStartTime;
	/**
	 * Starts at 0, which onDraw treats as no scaling until setInitialScale sets a value above 1.
	 */
	private float mScale = 0f;
	private Interpolator mInterpolator = new LinearInterpolator();

	public MustBuyImageView(Context context) {
		super(context);
	}

	public MustBuyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MustBuyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mStartTime > 0) {
			canvas.save();
			long nowTime = AnimationUtils.currentAnimationTimeMillis();
			long elapsed = nowTime - mStartTime;
			// A duration of 0 yields 1.0 at once, so no division by zero takes place.
			float normalizedTime = elapsed >= mDuration ? 1.0f
					: (float) elapsed / mDuration;
			// Interpolates from mScale down to 1; with mScale 1.2 and a 3000 ms duration, 1500 ms
			// in gives 1.2 - 0.5 × 0.2 = 1.1.
			float scale = mScale
					- mInterpolator.getInterpolation(normalizedTime)
					* (mScale - 1);
			canvas.scale(scale, scale, getWidth() / 2, getHeight() / 2);
			super.onDraw(canvas);
			canvas.restore();
			// Redraws are requested only while the scale stays above 1, so a start scale of 1 or
			// less ends the animation after one frame and resets to unscaled drawing.
			if (scale > 1.0f) {
				invalidate();
			} else {
				mStartTime = 0;
				mScale = 1.0f;
			}

		} else if (mScale > 1.0f) {
			canvas.save();
			canvas.scale(mScale, mScale, getWidth() / 2, getHeight() / 2);
			super.onDraw(canvas);
			canvas.restore();
		} else {
			super.onDraw(canvas);
		}

	}

	public void setInitialScale(float scale) {
		mScale = scale;
		invalidate();
	}

	public void startMagic(int duration) {
		this.mDuration = duration;
		mStartTime = AnimationUtils.currentAnimationTimeMillis();
		invalidate();
	}
}
