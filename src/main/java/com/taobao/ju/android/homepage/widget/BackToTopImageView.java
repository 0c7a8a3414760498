/*
 * A back-to-top button that fades and slides into view once the list is scrolled far enough, and
 * can show reading progress as two numbers around a centre line. RecyclerView scroll callbacks
 * drive show and hide. onScrolled also turns the last visible position into a current number, caps
 * it at the total, and switches between the plain icon and the progress drawing, which onDraw
 * renders according to the status field.
 */
package com.taobao.ju.android.homepage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.HardwareUtil;

/**
 * 返回顶部的视图
 */
public class BackToTopImageView extends View {
	private static final int STATUS_STATIC = 0; //静态返回顶部图标
	private static final int STATUS_RATE = 1; //返回顶部图标+进度
	private Paint mPaint;
	private int mCenterLineColor = 0xff999999;
	private int mTextColor = 0xff333333;
	private int mLineWidth;
	private int mLineHeight;
	private int mWidth;
	private int mHeight;
	/**
	 * Stays -1 until setStartNumber supplies the list position where counted items begin; progress
	 * is computed only after that.
	 */
	private int mStartNumber = -1;
	private int mNowNumber = 0;
	/**
	 * Stays 0 until setTotalNumber receives a positive value, and while it is 0 the plain icon is
	 * shown.
	 */
	private int mTotalNumber = 0;
	private Context mContext;
	/**
	 * Tracks the target of the last animation, not the current visibility, so repeated calls don't
	 * restart it.
	 */
	private boolean mIsShowing = false;
	private int status = STATUS_STATIC;

	public BackToTopImageView(Context context) {
		super(context);
		init(context);
	}

	public BackToTopImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BackToTopImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setAntiAlias(true);
		mLineWidth = HardwareUtil.dip2px(context, 27);
		mLineHeight = HardwareUtil.dip2px(context, 1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Size is read on every draw so the line and numbers stay centred if the view has been
		// resized.
		mWidth = getWidth();//最新宽度有可能改变了
		mHeight = getHeight();
		if (status == STATUS_STATIC) {
			setBackgroundResource(R.drawable.jhs_home_ic_list_backtop);
		} else {
			setBackgroundResource(R.drawable.jhs_home_ic_list_backtop_rate);
			drawCenterLine(canvas);
			drawRate(canvas);
		}
	}

	private void drawCenterLine(Canvas canvas) {
		mPaint.setColor(mCenterLineColor);
		int startX = (mWidth - mLineWidth) / 2;
		int endX = startX + mLineWidth;
		int startY = (mHeight - mLineHeight) / 2;
		int endY = startY + mLineHeight;
		canvas.drawLine(startX, startY, endX, endY, mPaint);
	}

	private void drawRate(Canvas canvas) {
		mPaint.setColor(mTextColor);
		mPaint.setTextSize(HardwareUtil.dip2px(mContext, 12));
		mPaint.setTextAlign(Paint.Align.CENTER);
		int centerX = mWidth / 2;//中心点的X
		int rectCenterY = HardwareUtil.dip2px(mContext, 7);//第一个和第二个矩形的中心点Y之差的一半
		int centerLineTop = (mHeight - mLineHeight) / 2;//中心线Top的Y值
		Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
		float top = fontMetrics.top;//基准线到字体上边框的距离
		float bottom = fontMetrics.bottom;//基准线到字体下边框的距离
		// Subtracting half of top plus bottom centres the text on a target y, because top is
		// negative above the baseline. The current number is centred rectCenterY above the line's
		// top edge, and the total is centred the same distance below its bottom edge.
		int nowBaseLineY = (int) (centerLineTop - rectCenterY - top / 2 - bottom / 2);//当前数字的baseline
		int totalBaseLineY = (int) (centerLineTop + rectCenterY + mLineHeight - top / 2 - bottom / 2);
		canvas.drawText(String.valueOf(mNowNumber), centerX, nowBaseLineY, mPaint);
		canvas.drawText(String.valueOf(mTotalNumber), centerX, totalBaseLineY, mPaint);
	}

	/**
	 * show view
	 */
	public void show() {
		if (!mIsShowing) {
			mIsShowing = true;
			ViewCompat.animate(this)
					.setDuration(400)
					.translationY(-HardwareUtil.dip2px(getContext(), 10))
					.alpha(1.0f)
					.withStartAction(new Runnable() {
						@Override
						public void run() {
							BackToTopImageView.this.setVisibility(View.VISIBLE);
						}
					})
					.start();
		}
	}

	/**
	 * hide view
	 */
	public void hide() {
		if (mIsShowing) {
			ViewCompat.animate(this)
					.setDuration(400)
					.translationY(0)
					.alpha(0f)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							BackToTopImageView.this.setVisibility(View.GONE);
						}
					})
					.start();
			// The flag is cleared right after the fade starts, so show can run again before the
			// view is gone.
			mIsShowing = false;
		}
	}

	public void hideWithAnimation(boolean isGoToTop) {
		hide();
	}

	/**
	 * When scrolling stops, shows the button if six or more items past the first firstItemPosition
	 * ones are in view, and hides it otherwise.
	 */
	public void onScrollStateChanged(RecyclerView recyclerView, int firstItemPosition, int newState, RecyclerView.Adapter adapter) {
		if (adapter == null || adapter.getItemCount() <= 0 || newState != RecyclerView.SCROLL_STATE_IDLE) {
			return;
		}
		int lastVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
		// For example, a last visible position of 8 with firstItemPosition 3 gives 8 + 1 - 3 = 6,
		// which shows the button.
		if (lastVisibleItemPos + 1 - firstItemPosition >= 6) {
			show();
		} else {
			hide();
		}
	}

	public boolean isShowing() {
		return mIsShowing;
	}

	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		int lastVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
		// Unlike onScrollStateChanged, this compares the absolute position with 6 without
		// subtracting a leading offset.
		if (lastVisibleItemPos >= 6) {
			show();
			if (mStartNumber >= 0) { //初始区域已出现
				// The current number counts inclusively from the start position, so a start of 5
				// and a last visible position of 10 give 6. It is then capped at the total, so a
				// total of 4 shows 4.
				if (mNowNumber != (lastVisibleItemPos - mStartNumber + 1)) {
					mNowNumber = lastVisibleItemPos - mStartNumber + 1;
				}
				if (mNowNumber > mTotalNumber) {
					mNowNumber = mTotalNumber;
				}
				if (mNowNumber > 0 && mTotalNumber > 0) {
					showRate();
				} else {
					showStaticStatus();
				}
			}
		} else {
			hide();
		}
	}

	public void setStartNumber(int startNumber) {
		if (startNumber >= 0) {
			mStartNumber = startNumber;
		}
	}

	public int getStartNumber() {
		return mStartNumber;
	}

	public void setTotalNumber(int totalNumber) {
		if (totalNumber > 0) {
			mTotalNumber = totalNumber;
		}
	}

	/**
	 * Clears the start position and the current number but keeps the total, so progress stays off
	 * until setStartNumber runs again.
	 */
	public void reset() {
		this.mStartNumber = -1;
		this.mNowNumber = 0;
	}

	/**
	 * 显示返回顶部图标 + 进度
	 */
	public void showRate() {
		// Invalidates even when progress is already showing, so that new numbers are redrawn.
		status = STATUS_RATE;
		invalidate();
	}

	/**
	 * 显示静态返回顶部图标
	 */
	public void showStaticStatus() {
		if (status != STATUS_STATIC) {
			status = STATUS_STATIC;
			invalidate();
		}
	}
}
