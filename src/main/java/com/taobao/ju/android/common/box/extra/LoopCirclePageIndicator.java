package com.taobao.ju.android.common.box.extra;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.ju.android.common.jui.viewpager.LoopViewPager;

/**
 * A row of dots, one a real page of its ViewPager, with the current page's dot filled. The owner
 * forwards the pager's page changes to it.
 */
public class LoopCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius = 3;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public LoopCirclePageIndicator(Context context) {
        this(context, null);
    }

    public LoopCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaintPage.setStyle(Paint.Style.FILL);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintFill.setStyle(Paint.Style.FILL);
    }

    public void setRadius(float radius) {
        mRadius = radius;
        requestLayout();
    }

    public void setPageColor(int color) {
        mPaintPage.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        mPaintStroke.setStrokeWidth(width);
        invalidate();
    }

    public void setStrokeColor(int color) {
        mPaintStroke.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        mPaintFill.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mCurrentPage = viewPager == null ? 0 : viewPager.getCurrentItem();
        invalidate();
    }

    private int getPageCount() {
        if (mViewPager instanceof LoopViewPager && ((LoopViewPager) mViewPager).getAdapterWrapper() != null) {
            return ((LoopViewPager) mViewPager).getAdapterWrapper().getRealCount();
        }
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * mRadius + mPaintStroke.getStrokeWidth()) + getPaddingTop() + getPaddingBottom() + 1;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count <= 0) {
            return;
        }
        float distance = mRadius * 3;
        float left = (getWidth() - getPaddingLeft() - getPaddingRight() - distance * (count - 1)) / 2 + getPaddingLeft();
        float y = getPaddingTop() + mRadius + mPaintStroke.getStrokeWidth() / 2;
        for (int i = 0; i < count; i++) {
            float x = left + i * distance;
            canvas.drawCircle(x, y, mRadius, i == mCurrentPage % count ? mPaintFill : mPaintPage);
            if (mPaintStroke.getStrokeWidth() > 0) {
                canvas.drawCircle(x, y, mRadius, mPaintStroke);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
