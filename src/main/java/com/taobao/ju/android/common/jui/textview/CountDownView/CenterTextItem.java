/*
 * Abstract base for one text cell drawn onto a Canvas. It keeps a bold, anti-aliased,
 * center-aligned Paint with its cached font metrics, and a RectF whose right and bottom edges
 * follow width and height when setLeft and setTop are called. draw centers the content
 * horizontally in that rectangle and vertically by the rectangle's height.
 */
package com.taobao.ju.android.common.jui.textview.CountDownView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

public abstract class CenterTextItem {

	protected float width = 0;

	protected float height = 0;

	protected int textColor = Color.parseColor("#ffffff");

	protected int bgColor = Color.parseColor("#333333");

	protected int textSize = 36;

	protected int hPadding = 8;

	protected int vPadding = 8;

	// rect
	protected RectF mRectF;

	// text content
	public String content = "";

	protected Paint mPaint;

	protected Paint.FontMetrics mFontMetrics;

	protected Context mContext;

	public CenterTextItem(Context context) {
		mRectF = new RectF();
		mContext = context;
		init();
	}

	public void init() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(textColor);
		mPaint.setTextSize(textSize);
		mPaint.setTypeface(Typeface.DEFAULT_BOLD);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mFontMetrics = mPaint.getFontMetrics();
		mRectF.top = 0;
	}

	public void draw(Canvas canvas) {
		// 計算畫 textView 的位置
		float start_x, start_y;
		// 底部 - 頂部
		start_x = mRectF.right - width / 2;
		// The baseline puts the text's full top-to-bottom box in the middle of the rect height,
		// and subtracting the negative metrics top moves it down; e.g. height 60, top -38, bottom
		// 10 gives 30 - 24 + 38 = 44.
		start_y = (mRectF.bottom - mRectF.top) / 2 - (mFontMetrics.bottom - mFontMetrics.top) / 2 - mFontMetrics.top;
		canvas.drawText(content, start_x, start_y, mPaint);
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
		// The cached metrics must be refreshed here, or draw would center with the old size.
		mPaint.setTextSize(textSize);
		// 更新一次 textSize
		mFontMetrics = mPaint.getFontMetrics();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		mPaint.setColor(textColor);
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public void setLeft(float left) {
		mRectF.left = left;
		// Width must be set before this call, since right is derived from it; setTop likewise
		// derives bottom from height.
		mRectF.right = mRectF.left + width;
	}

	public void setTop(float top) {
		mRectF.top = top;
		mRectF.bottom = mRectF.top + height;
	}

	public void sethPadding(int hPadding) {
		this.hPadding = hPadding;
	}

	public void setvPadding(int vPadding) {
		this.vPadding = vPadding;
	}

}
