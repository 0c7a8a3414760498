/*
 * Draws a single-series line chart: an L-shaped axis, X labels along the bottom, Y labels for zero
 * and for the largest value, a polyline with a dot on every point, and the last point's Y label
 * above it. The data source is the DataSet interface, queried by index on each draw.
 * notifyDataSetChanged caches the index of the largest Y value, which onDraw uses both to size the
 * left label column and to scale the Y axis. After changing data in place, callers must call
 * notifyDataSetChanged themselves, since setDataSet only does so when the object reference
 * changes.
 */
package com.taobao.barrier.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {

    /**
     * Marks that no data is present, so onDraw draws only the bare axes.
     */
    private static final int INVALID_INDEX = -1;

    public interface DataSet
    {
        int size();
        boolean shouldDrawXLabel(int i);
        double getXValue(int i);
        String getXLabel(int i);
        double getYValue(int i);
        String getYLabel(int i);
    }

    private int mColor;
    private float mAxisThickness, mDataLineThickness;
    private float mDataPointRadius;
    private float mDataPaddingRight, mDataPaddingTop;
    private float mLabelTextSize, mLabelPadding;
    private int mXLabelIncrement;

    private Paint mLinePaint, mCirclePaint;
    private TextPaint mTextPaint;

    private DataSet mDataSet;
    /**
     * Index of the first entry with the largest Y value, or INVALID_INDEX when the set is empty.
     */
    private int mMaxYValueIndex = INVALID_INDEX;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Sizes are raw pixel values, not scaled by display density, apart from the text paint's
     * density field.
     */
    private void init()
    {
        mColor = 0x7F000000;
        mAxisThickness = 4.0f;
        mDataLineThickness = 2.0f;
        mDataPointRadius = 4.0f;
        mDataPaddingRight = 40.0f;
        mDataPaddingTop = 40.0f;
        mLabelTextSize = 24.0f;
        mLabelPadding = 16.0f;
        mXLabelIncrement = 5;

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(mColor);
        mLinePaint.setStyle(Paint.Style.STROKE);

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(mColor);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mColor);
        mTextPaint.density = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(mLabelTextSize);
    }

    public void setColor(int color) {
        if (mColor != color)
        {
            mColor = color;
            mLinePaint.setColor(mColor);
            mCirclePaint.setColor(mColor);
            mTextPaint.setColor(mColor);
            invalidate();
        }
    }

    /**
     * Passing the same object again does nothing, so in-place changes need an explicit
     * notifyDataSetChanged call.
     */
    public void setDataSet(DataSet dataSet) {
        if (mDataSet != dataSet)
        {
            mDataSet = dataSet;
            notifyDataSetChanged();
        }
    }

    /**
     * Scans all Y values; the strict greater-than keeps the first index on ties, e.g. values 3, 7,
     * 7 give index 1. Must run with a non-null data set.
     */
    public void notifyDataSetChanged() {
        mMaxYValueIndex = INVALID_INDEX;
        if (mDataSet.size() > 0)
        {
            mMaxYValueIndex = 0;
            double maxYValue = mDataSet.getYValue(mMaxYValueIndex);
            for (int i = 0; i < mDataSet.size(); ++i)
            {
                double yValue = mDataSet.getYValue(i);
                if (yValue > maxYValue)
                {
                    mMaxYValueIndex = i;
                    maxYValue = yValue;
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Saving first and restoring at the end undoes the padding translation so later drawing on
        // this canvas is unaffected.
        int canvasSnapShot = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();

        float textHeight = mTextPaint.getTextSize();
        float maxYValueLabelWidth = 0.0f;
        if (mMaxYValueIndex != INVALID_INDEX)
        {
            maxYValueLabelWidth = mTextPaint.measureText(mDataSet.getYLabel(mMaxYValueIndex));
        }

        // The plot origin sits right of the widest Y label and above one text line. Example: label
        // width 40, padding 16 and h 300 with text size 24 give chartX 56 and chartY 260.
        float chartX = maxYValueLabelWidth + mLabelPadding;
        float chartY = h - textHeight - mLabelPadding;

        mLinePaint.setStrokeWidth(mAxisThickness);
        canvas.drawLine(chartX, chartY, w, chartY, mLinePaint);
        canvas.drawLine(chartX, chartY, chartX, 0, mLinePaint);
        canvas.drawCircle(chartX, chartY, mDataPointRadius, mCirclePaint);

        if (mMaxYValueIndex != INVALID_INDEX)
        {
            double firstXValue = mDataSet.getXValue(0), lastXValue = mDataSet.getXValue(mDataSet.size() - 1);
            // Maps the X range onto the width left after the origin and right padding; with w 500,
            // chartX 56 and X from 0 to 10, xScale is (500-56-40)/10 = 40.4 px per unit.
            float xScale = (w - chartX - mDataPaddingRight) / (float)(lastXValue - firstXValue);
            // Scales so the largest Y value lands mDataPaddingTop below the top: chartY 260 and
            // max 110 give yScale (260-40)/110 = 2, and Y 0 lands on the X axis.
            float yScale = (chartY - mDataPaddingTop) / (float)mDataSet.getYValue(mMaxYValueIndex);

            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < mDataSet.size(); ++i)
            {
                if (mDataSet.shouldDrawXLabel(i))
                {
                    // The baseline is at the bottom of the content area, inside the text-height
                    // band reserved under chartY.
                    canvas.drawText(mDataSet.getXLabel(i), chartX + (float)((mDataSet.getXValue(i) - firstXValue)) * xScale, h, mTextPaint);
                }
            }

            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned at the max label's width, so both Y labels end just left of the
            // vertical axis.
            canvas.drawText("0", maxYValueLabelWidth, chartY, mTextPaint);
            canvas.drawText(mDataSet.getYLabel(mMaxYValueIndex), maxYValueLabelWidth, chartY - (float)mDataSet.getYValue(mMaxYValueIndex) * yScale, mTextPaint);

            mLinePaint.setStrokeWidth(mDataLineThickness);
            float prevX = chartX, prevY =  chartY - (float)mDataSet.getYValue(0) * yScale;
            // Each pass draws one segment and the dot at its start; the last point's dot is drawn
            // after the loop.
            for (int i = 1; i < mDataSet.size(); ++i)
            {
                float newX = chartX + (float)(mDataSet.getXValue(i) - firstXValue) * xScale;
                float newY = chartY - (float)mDataSet.getYValue(i) * yScale;
                canvas.drawLine(prevX, prevY, newX, newY, mLinePaint);
                canvas.drawCircle(prevX, prevY, mDataPointRadius, mCirclePaint);
                prevX = newX;
                prevY = newY;
            }

            canvas.drawCircle(prevX, prevY, mDataPointRadius, mCirclePaint);

            // With only one point there is no line to label, so the final value's label is
            // skipped.
            if (mDataSet.size() > 1)
            {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mDataSet.getYLabel(mDataSet.size() - 1), prevX, prevY - mLabelPadding, mTextPaint);
            }
        }

        canvas.restoreToCount(canvasSnapShot);
    }
}
