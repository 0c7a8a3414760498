/*
 * Draws a looping fill animation inside an outline: a stroked rectangle with a V notch cut into
 * its bottom edge, a solid block rising from the bottom to a height set by the animated fraction,
 * and a cleared triangle that removes the fill below the notch. A ValueAnimator runs from 0 to 1
 * and back forever. Its update listener holds the view weakly and passes each value to
 * invalidate(float), which stores it and redraws. Attaching to a window starts the animation with
 * a 1200 ms period, and detaching sets stopFlag and tears the animator down.
 */
package com.taobao.ju.android.common.jui.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.lang.ref.WeakReference;

public class JuLoadingView extends View {
	private ValueAnimator valueAnimator;
	private Paint mPaintStroke;
	private Paint mPaintValue;
	private Paint mPaintClear;
	private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener;
	private float mWidth = 0.0F;
	private float mhigh = 0.0F;
	private final int TIME = 1200;
	/**
	 * Field initializers run after the View constructor, so getContext() is already set when
	 * dip2px is called here.
	 */
	private float strokeWidth = dip2px(5);
	/**
	 * Set on detach so that late animator callbacks update the value without requesting a redraw;
	 * cleared again when an animation starts.
	 */
	private boolean stopFlag = false;
	/**
	 * Fraction of the height filled by drawValue, from 0 (empty) to 1 (full).
	 */
	private float mAnimatedValue = 0;

	public JuLoadingView(Context context) {
		this(context, null);
	}

	public JuLoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public JuLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.mWidth = getMeasuredWidth();
		this.mhigh = getMeasuredHeight();
		if (this.mWidth < this.mhigh)
			;
	}

	/**
	 * The outline runs along the top edge and down the right side, then in to the centre at four
	 * fifths of the height, then out to the bottom-left corner, leaving a V notch in the bottom
	 * edge.
	 */
	private void drawBody(Canvas paramCanvas) {
		Path path = new Path();
		path.moveTo(0.0F, 0.0F);
		path.lineTo(this.mWidth, 0.0F);
		path.lineTo(this.mWidth, this.mhigh);
		path.lineTo(this.mWidth / 2.0f, this.mhigh * 4.0F / 5.0F); 
		path.lineTo(0.0F, this.mhigh);
		path.close();
		paramCanvas.drawPath(path, this.mPaintStroke);
	}

	/**
	 * Example: with mhigh 100 and mAnimatedValue 0.25, the filled rectangle spans y 75 to 100.
	 */
	private void drawValue(Canvas paramCanvas) {
		Path path = new Path();
		path.moveTo(0.0F, this.mhigh * (1.0F - this.mAnimatedValue));
		path.lineTo(this.mWidth, this.mhigh * (1.0F - this.mAnimatedValue));
		path.lineTo(this.mWidth, this.mhigh);
		path.lineTo(0.0F, this.mhigh);
		path.close();
		paramCanvas.drawPath(path, this.mPaintValue);
	}

	/**
	 * The CLEAR mode erases the triangle below the V, so the part of the fill that lies outside
	 * the notched outline disappears.
	 */
	private void drawClear(Canvas paramCanvas) {
		Path localPath = new Path();
		localPath.moveTo(0.0F, this.mhigh);
		localPath.lineTo(this.mWidth / 2.0F, this.mhigh * 4.0F / 5.0F);
		localPath.lineTo(this.mWidth, this.mhigh);
		localPath.close();
		paramCanvas.drawPath(localPath, this.mPaintClear);
	}

	protected void onDraw(Canvas paramCanvas) {
		super.onDraw(paramCanvas);
		// An offscreen layer holds the three drawings, so the clear only erases what drawBody and
		// drawValue painted into this layer.
		int i = paramCanvas.saveLayer(0.0F, 0.0F, this.mWidth,
				this.mhigh, null, 31);
		// Order matters: the clear must come after the fill in order to remove part of it.
		drawBody(paramCanvas);
		drawValue(paramCanvas);
		drawClear(paramCanvas);
		paramCanvas.restoreToCount(i);
	}

	private void initPaint() {
		this.mPaintStroke = new Paint();
		this.mPaintStroke.setAntiAlias(true);
		this.mPaintStroke.setStyle(Paint.Style.STROKE);
		this.mPaintStroke.setColor(Color.parseColor("#cccccc"));
		this.mPaintStroke.setStrokeWidth(strokeWidth);
		this.mPaintValue = new Paint();
		this.mPaintValue.setAntiAlias(true);
		this.mPaintValue.setStyle(Paint.Style.FILL);
		this.mPaintValue.setColor(Color.parseColor("#cccccc"));
		this.mPaintClear = new Paint();
		this.mPaintClear.setAntiAlias(true);
		this.mPaintClear.setColor(Color.TRANSPARENT);
		PorterDuffXfermode localPorterDuffXfermode = new PorterDuffXfermode(
				PorterDuff.Mode.CLEAR);
		this.mPaintClear.setXfermode(localPorterDuffXfermode);
	}

	/**
	 * Any running animator is torn down first, so two animators never feed the same view.
	 */
	public void startAnim(int duration) {
		stopAnim();
		startViewAnim(0.0F, 1.0F, duration);
	}

	public void stopAnim() {
		if (this.valueAnimator != null) {
			// Listeners are removed before cancel and end, so no final value arrives after the
			// reset below.
			this.valueAnimator.removeAllUpdateListeners();
			this.valueAnimator.setRepeatCount(0);
			this.valueAnimator.cancel();
			this.valueAnimator.end();
			this.valueAnimator = null;
			clearAnimation();
			this.mAnimatedValue = 0;
			postInvalidate();
		}
		if (this.mAnimatorUpdateListener != null)
			this.mAnimatorUpdateListener = null;
	}

	public void invalidate(float paramFloat) {
		this.mAnimatedValue = paramFloat;
		if (!this.stopFlag)
			invalidate();
	}

	private ValueAnimator startViewAnim(float paramFloat1, float paramFloat2,
			long duration) {
		this.stopFlag = false;
		this.valueAnimator = ValueAnimator.ofFloat(new float[] { paramFloat1,
				paramFloat2 });
		this.valueAnimator.setDuration(duration);
		this.valueAnimator.setInterpolator(new LinearInterpolator());
		// Infinite repeats in REVERSE mode take the value from 0 to 1 in one duration and back to
		// 0 in the next, so the fill keeps rising and falling.
		this.valueAnimator.setRepeatCount(-1);
		this.valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
		// The listener is reused if one is present; stopAnim nulls it, so after a stop a new one
		// is made.
		if (this.mAnimatorUpdateListener == null)
			this.mAnimatorUpdateListener = new ViewUpdateListener(this);
		this.valueAnimator.addUpdateListener(this.mAnimatorUpdateListener);
		if (!this.valueAnimator.isRunning())
			this.valueAnimator.start();
		return this.valueAnimator;
	}

	public int dip2px(float dipValue) {
		float scale = getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 5 dip at density 1.5 gives 8.0, truncated to 8.
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Holds the view through a WeakReference so the repeating animator does not keep the view
	 * reachable; updates are dropped once the view is collected.
	 */
	public static class ViewUpdateListener implements
			ValueAnimator.AnimatorUpdateListener {
		WeakReference<JuLoadingView> viewRef;

		public ViewUpdateListener(JuLoadingView view) {
			this.viewRef = new WeakReference<JuLoadingView>(view);
		}

		public void onAnimationUpdate(ValueAnimator animation) {
			float volumeScale = ((Float) animation.getAnimatedValue())
					.floatValue();
			JuLoadingView view = this.viewRef.get();
			if (view != null)
				view.invalidate(volumeScale);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopFlag = true;
		stopAnim();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startAnim(TIME);
	}

}
