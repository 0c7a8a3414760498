/*
 * A LinearLayout subclass whose measure, layout and draw overrides only call LinearLayout, so it
 * behaves exactly like one while being a distinct view class.
 */
package com.taobao.ju.android.common.box.extension;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.LinearLayout;

/**
 * 线性排列的布局
 */
public class ArrayLayout extends LinearLayout
{

	public ArrayLayout(Context context)
	{
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}
}
