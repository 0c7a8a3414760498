package com.taobao.ju.android.ui.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The guide's page dots: one circle a page, in a row at the centre; the page shown has the filled one. Fed by the
 * guide pager's page callbacks.
 */
public class WelcomeDotView extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNumOfCircles;
    private int mSelected;

    public WelcomeDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumOfCircles(int numOfCircles) {
        mNumOfCircles = numOfCircles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float gap = radius * 4;
        float x = (getWidth() - gap * (mNumOfCircles - 1)) / 2;
        for (int i = 0; i < mNumOfCircles; i++, x += gap) {
            mPaint.setColor(i == mSelected ? 0xFFFF0036 : 0xFFCCCCCC);
            canvas.drawCircle(x, getHeight() / 2f, radius, mPaint);
        }
    }
}
