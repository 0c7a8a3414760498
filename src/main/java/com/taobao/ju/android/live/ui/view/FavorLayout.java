/*
 * Floats small icons up this view as short-lived animated objects that the view paints itself.
 * addFavor picks one of eight drawables at random, wraps it in a FavorObject held in
 * mFavorObjects, and starts an animator set. The set's update listener writes position and alpha
 * into that object and calls invalidate, so onDraw repaints every live object. When the set ends
 * the object is dropped from the list. Start points and paths come from the size cached in
 * onMeasure, so favors should only be added after the view has been measured.
 */
package com.taobao.ju.android.live.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.utils.BezierEvaluator;

import java.util.ArrayList;
import java.util.Random;

public class FavorLayout extends View {

	/**
	 * Measured size cached by onMeasure and read by getAnimator and getBezierValueAnimator to
	 * place paths; both stay 0 until the first measure.
	 */
	private int mWidth;
	private int mHeight;
	private Drawable[] mDrawables;

	private Random random = new Random();

	private ArrayList<FavorObject> mFavorObjects;

	/**
	 * Reset from a drawable's intrinsic size in init and again for each object in onDraw, so path
	 * maths uses the size of the last drawable painted.
	 */
	private int mDrawableHeight = 70;
	private int mDrawableWidth = 70;
	private static final int FAVOR_DURATION = 1000;
	/**
	 * Cap on objects alive at once; addFavor does nothing while the list already holds 50.
	 */
	private static final int MAX_COUNT = 50;

	public FavorLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public FavorLayout(Context context) {
		this(context, null);
	}

	public FavorLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mWidth = this.getMeasuredWidth();
		mHeight = this.getMeasuredHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mFavorObjects != null && mFavorObjects.size() > 0) {
			for (int i = 0; i < mFavorObjects.size(); i++) {
				// Drawables in mDrawables are shared by every object that picked them, which works
				// only because alpha and bounds are set right before each draw. Each object is
				// centred on (x, y) at its scaled size: intrinsic width 70, scale 0.5 and x 100
				// give left (int) 82.5 = 82 and right 117.
				Drawable d = mFavorObjects.get(i).getDrawable();
				d.setAlpha((int) (mFavorObjects.get(i).getAlpha() * 255));
				mDrawableWidth = d.getIntrinsicWidth();
				mDrawableHeight = d.getIntrinsicHeight();
				int left = (int) (mFavorObjects.get(i).getX() - mDrawableWidth
						* mFavorObjects.get(i).getScaleX() / 2);
				int top = (int) (mFavorObjects.get(i).getY() - mDrawableHeight
						* mFavorObjects.get(i).getScaleY() / 2);
				int right = (int) (mFavorObjects.get(i).getX() + mDrawableWidth
						* mFavorObjects.get(i).getScaleX() / 2);
				int bottom = (int) (mFavorObjects.get(i).getY() + mDrawableHeight
						* mFavorObjects.get(i).getScaleY() / 2);
				d.setBounds(left, top, right, bottom);
				d.draw(canvas);
			}
		}
	}

	private void init() {
		mDrawables = new Drawable[8];
		mDrawables[0] = getResources().getDrawable(R.drawable.jhs_live_f_1);
		mDrawables[1] = getResources().getDrawable(R.drawable.jhs_live_f_2);
		mDrawables[2] = getResources().getDrawable(R.drawable.jhs_live_f_3);
		mDrawables[3] = getResources().getDrawable(R.drawable.jhs_live_f_4);
		mDrawables[4] = getResources().getDrawable(R.drawable.jhs_live_f_5);
		mDrawables[5] = getResources().getDrawable(R.drawable.jhs_live_f_6);
		mDrawables[6] = getResources().getDrawable(R.drawable.jhs_live_f_7);
		mDrawables[7] = getResources().getDrawable(R.drawable.jhs_live_f_8);

		// Seeds the path sizes from the first drawable before any object has been drawn.
		mDrawableWidth = mDrawables[0].getIntrinsicHeight();
		mDrawableHeight = mDrawables[0].getIntrinsicWidth();
		interpolators = new Interpolator[4];
		interpolators[0] = line;
		interpolators[1] = acc;
		interpolators[2] = dce;
		interpolators[3] = accdec;
		mFavorObjects = new ArrayList<FavorObject>();
	}

	/**
	 * Mutable state of one floating icon. ObjectAnimator reaches the public setters by the
	 * property names "alpha", "scaleX" and "scaleY", so renaming them breaks the enter animation.
	 */
	public static class FavorObject {
		private Drawable drawable;
		private float x;
		private float y;
		private float alpha;
		private float scaleX;
		private float scaleY;

		public float getAlpha() {
			return alpha;
		}

		public void setAlpha(float alpha) {
			this.alpha = alpha;
		}

		public float getScaleY() {
			return scaleY;
		}

		public void setScaleY(float scaleY) {
			this.scaleY = scaleY;
		}

		public float getScaleX() {
			return scaleX;
		}

		public void setScaleX(float scaleX) {
			this.scaleX = scaleX;
		}

		public float getX() {
			return x;
		}

		public void setX(float x) {
			this.x = x;
		}

		public float getY() {
			return y;
		}

		public void setY(float y) {
			this.y = y;
		}

		public Drawable getDrawable() {
			return drawable;
		}

		public void setDrawable(Drawable drawable) {
			this.drawable = drawable;
		}

	}

	public void addFavor() {
		if (mFavorObjects.size() < MAX_COUNT) {
			FavorObject favor = new FavorObject();
			favor.setDrawable(mDrawables[random.nextInt(mDrawables.length)]);
			mFavorObjects.add(favor);
			Animator set = getAnimator(favor);

			// The end listener is what removes the object; without it the list would stay full at
			// 50 and later calls would be ignored.
			set.addListener(new AnimEndListener(favor));
			set.start();
			invalidate();
		}

	}

	public void addFavor(final int count) {
		if (count > 0) {
			// Spreads the calls evenly over one second: count 4 gives spacing 250 and posts at 0,
			// 250, 500 and 750 ms. Integer division makes spacing 0 when count exceeds 1000, so
			// all run at once, and each call still obeys the 50 cap.
			final int spacing = FAVOR_DURATION / count;
			for (int i = 0; i < count; i++) {
				postDelayed(new Runnable() {

					@Override
					public void run() {
						addFavor();
					}
				}, i * spacing);

			}
		}

	}

	private Interpolator line = new LinearInterpolator();
	private Interpolator acc = new AccelerateInterpolator();
	private Interpolator dce = new DecelerateInterpolator();
	private Interpolator accdec = new AccelerateDecelerateInterpolator();

	private Interpolator[] interpolators;

	private Animator getAnimator(FavorObject target) {
		// Start x sits near the right edge with a small jitter: drawable width 70 and view width
		// 400 give nextInt(35) - 17 + 330, so 313 to 347. nextInt throws IllegalArgumentException
		// unless the drawable width is at least 2.
		int start = random.nextInt(mDrawableWidth / 2)
				- mDrawableWidth / 2 / 2 + mWidth - mDrawableWidth;

		AnimatorSet enter = getEnterAnimtor(target, start);
		ValueAnimator bezierValueAnimator = getBezierValueAnimator(target,
				start);
		AnimatorSet finalSet = new AnimatorSet();
		// The 500 ms enter animation and the 4000 ms path run together, so the set ends when the
		// path ends. The interpolator set here is applied to all child animations, replacing their
		// own.
		finalSet.playTogether(enter, bezierValueAnimator);
		finalSet.setInterpolator(accdec);
		finalSet.setTarget(target);

		return finalSet;
	}

	private AnimatorSet getEnterAnimtor(FavorObject target, int x) {
		ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha",
				new float[] { 0.2f, 1f });
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX",
				new float[] { 0.2f, 1f });
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY",
				new float[] { 0.2f, 1f });
		AnimatorSet enter = new AnimatorSet();
		enter.setDuration(500);
		enter.playTogether(alpha, scaleX, scaleY);
		enter.setTarget(target);
		return enter;

	}

	private ValueAnimator getBezierValueAnimator(FavorObject target, int x) {

		int pointY = (mHeight - mDrawableHeight) / 2;

		int halfWidth = mWidth / 2;

		// controllerX is random in [0, width - drawable width), and nextInt throws if the view is
		// not wider than the drawable. endX mirrors it across half the width: width 400 and
		// controllerX 250 give endX 50, while controllerX 120 gives 320.
		int controllerX = random.nextInt(mWidth - mDrawableWidth);
		int endX = 0;

		if (controllerX >= halfWidth) {
			endX = controllerX - halfWidth;
		} else {
			endX = halfWidth + controllerX;
		}

		int controlY = 0;

		// The guard keeps nextInt from getting a negative bound when the view is shorter than the
		// drawable. The two control points sit controlY below and above pointY.
		if (pointY > 0) {
			controlY = random.nextInt(pointY / 2);
		}

		int endY = pointY - controlY;

		BezierEvaluator evaluator = new BezierEvaluator(getPointF(controllerX,
				pointY + controlY), getPointF(endX, endY));

		// The path runs from 10 px above the bottom to the top at the same x, bent by the two
		// points given to the evaluator.
		ValueAnimator animator = ValueAnimator.ofObject(evaluator, new PointF(
				x, mHeight - 10), new PointF(x, 0));
		animator.addUpdateListener(new BezierListener(target));
		animator.setTarget(target);
		animator.setDuration(4000);
		return animator;

	}

	private PointF getPointF(int x, int y) {
		PointF pointf = new PointF();
		pointf.x = x;
		pointf.y = y;
		return pointf;
	}

	private class BezierListener implements ValueAnimator.AnimatorUpdateListener {

		private FavorObject favorObject;

		public BezierListener(FavorObject favorObject) {
			this.favorObject = favorObject;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {

			PointF pointF = (PointF) animation.getAnimatedValue();

			favorObject.setX(pointF.x);
			favorObject.setY(pointF.y);
			// Alpha falls from 1 to 0 as the path animation's fraction goes from 0 to 1.
			favorObject.setAlpha(1 - 1 * animation.getAnimatedFraction());

			// Each path frame requests a redraw, and that is what drives onDraw.
			invalidate();
		}
	}

	private class AnimEndListener extends AnimatorListenerAdapter {

		private FavorObject favorObject;

		public AnimEndListener(FavorObject favorObject) {
			this.favorObject = favorObject;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			super.onAnimationEnd(animation);
			// Removing the object on end keeps the list to icons still moving and frees a slot
			// under the 50 cap.
			mFavorObjects.remove(favorObject);
		}

	}

}
