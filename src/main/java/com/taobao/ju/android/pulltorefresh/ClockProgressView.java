/*
 * Draws a clock-shaped pull-to-refresh indicator: a circle, a fixed short hand, a long hand whose
 * angle follows a 0 to 100 percent, and a top button that lifts once the percent reaches the
 * threshold. setPercent drives it while pulling; startRefresh then spins the long hand on every
 * animation frame until stopRefresh resets it.
 */
package com.taobao.ju.android.pulltorefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ClockProgressView extends View {
	private static final float SHORTHAN_RATIO = 0.5f;

	private static final float STROKE_WIDTH_RATIO = 0.08f;
	
	private static final float HEADBAR_RATIO = 0.35f;
	
	private static final float LONGHAND_RATIO = .8f;
	
	private static final int REFRESH_THRESHOLD = 100;
	
	private static final int REFRESH_STEP = 3;
	
	private float mCx;
	
	private float mCy;
	
	private float mRadius = 50f;
	
	private boolean mRefreshing = false;
	
	private Paint mPaint = new Paint();

	public ClockProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ClockProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClockProgressView(Context context) {
		super(context);
	}

	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The content height holds two radii for the circle plus half a radius for the button;
		// e.g. h=100 with no padding gives radius 40, stroke 3.2 and mCy 56.8, keeping the
		// circle's bottom edge inside the view.
		mRadius = (h - getPaddingTop() - getPaddingBottom()) / 2.5f;
		mCx = w / 2.0f;
		mCy = h - getPaddingBottom() - mRadius - mRadius * STROKE_WIDTH_RATIO;
		// Stroke width scales with the radius, so the paint is reset on every size change.
		initPaint();
	}
	
	private void initPaint() {
		mPaint.setColor(Color.parseColor("#f72862"));
		mPaint.setStrokeWidth(mRadius * STROKE_WIDTH_RATIO);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setAntiAlias(true);
	}
	
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//圆
		canvas.drawCircle(mCx, mCy, mRadius, mPaint);
		//进度已满且未在刷新时，顶部按钮抬起；否则按钮贴在顶部
		if (mPercent >= REFRESH_THRESHOLD && !mRefreshing) {
			canvas.drawLine(mCx - mRadius * HEADBAR_RATIO, mCy - mRadius - mRadius * HEADBAR_RATIO / 2f, mCx + mRadius * HEADBAR_RATIO, mCy - mRadius - mRadius * HEADBAR_RATIO / 2f, mPaint);
			canvas.drawLine(mCx, mCy - mRadius, mCx, mCy - mRadius - mRadius * HEADBAR_RATIO / 2f, mPaint);
		} else {
			canvas.drawLine(mCx - mRadius * HEADBAR_RATIO, getPaddingTop() + mRadius * STROKE_WIDTH_RATIO / 2f, mCx + mRadius * HEADBAR_RATIO, getPaddingTop() + mRadius * STROKE_WIDTH_RATIO / 2f, mPaint);
			canvas.drawLine(mCx, getPaddingTop() + mRadius * STROKE_WIDTH_RATIO / 2f, mCx, getPaddingTop() + mRadius * HEADBAR_RATIO + mRadius * STROKE_WIDTH_RATIO / 2, mPaint);
		}
		//短指针
		canvas.drawLine(mCx, mCy, mCx, mCy - mRadius * SHORTHAN_RATIO, mPaint);
		//长指针
		double angle2 = Math.toRadians(mPercent * 3.6f);
		// percent*3.6 degrees makes 100 a full turn; sin for x and minus cos for y start the hand
		// at twelve o'clock and turn it clockwise, e.g. 25 points right.
		float dx2 = (float) (mCx + mRadius * LONGHAND_RATIO * Math.sin(angle2));
		float dy2 = (float) (mCy - mRadius * LONGHAND_RATIO * Math.cos(angle2));
		canvas.drawLine(mCx, mCy, dx2, dy2,mPaint);
	}
	
	int mPercent = 0;
	
	public void setPercent(int percent) {
		if(!mRefreshing) {
			this.mPercent = percent;
			invalidate();
		}
	}
	
	Runnable mRefershingRunnable = new Runnable() {
		
		@Override
		public void run() {
			// Each frame adds 3, or 10.8 degrees; the value keeps growing and sin/cos wrap it
			// around the dial.
			mPercent += REFRESH_STEP;
			invalidate();
			ViewCompat.postOnAnimation(ClockProgressView.this,this); 
		}
	};
	
	public void startRefresh() {
		// Only a fully pulled, idle clock starts spinning; while refreshing setPercent is ignored
		// and the button is drawn lowered.
		if(mPercent >= REFRESH_THRESHOLD && !mRefreshing) {
			ViewCompat.postOnAnimation(this,mRefershingRunnable);
			// get in refreshing.
			mRefreshing = true;
		}
	}
	
	public void stopRefresh() {
		// cancel refreshing animation.
		this.removeCallbacks(mRefershingRunnable);
		mPercent = 0;
		mRefreshing = false;
		invalidate();
	}
	
	
}
