/*
 * Background drawable that fills a rounded rectangle in backgroundColor sized to the attached view
 * and, when scaledBorderWidth is positive, strokes a rounded border in borderColor. The label
 * component writes its public fields before setting it as a background. draw reads them each time,
 * so changes show on the next redraw.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Oreo labelView背景
 */
public class OreoLabelDrawable extends Drawable {

    private Paint mPaint;

    private RectF mRect;

    private Path mPath;

    private View mView;

    /**
     * Background Color
     */
    public int backgroundColor;

    /**
     * Border Color
     */
    public int borderColor;

    /**
     * Scaled corner radius.
     */
    public float cornerRadius;

    /**
     * Scaled border width.
     */
    public float scaledBorderWidth;

    /**
     * Constructor.
     * 
     * @param attachView attach view for measuring drawable size .
     */
    public OreoLabelDrawable(View attachView) {
        mView = attachView;
        mPaint = new Paint();
        mRect = new RectF();
        mPath = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        float left = 0;
        float top = 0;
        // The size comes from the attached view's width and height rather than from getBounds, and
        // drawing starts at the canvas origin.
        float right = left + mView.getWidth();
        float bottom = top + mView.getHeight();
        // The paint, path and rect are reused across draws, so each is reset before use.
        mPaint.reset();
        mPaint.setColor(backgroundColor);
        mPath.reset();
        mRect.set(left, top, right, bottom);
        mPath.addRoundRect(mRect, cornerRadius, cornerRadius, Path.Direction.CW);
        mPath.setFillType(Path.FillType.WINDING);
        canvas.drawPath(mPath, mPaint);
        if (scaledBorderWidth > 0) {
            mPaint.reset();
            mPaint.setColor(borderColor);
            mPaint.setStrokeWidth(scaledBorderWidth);
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            // A stroke is centered on its outline, so insetting by half the width keeps the whole
            // border inside the view; a 4 px border is drawn on a rect inset by 2 px.
            float borderOff = scaledBorderWidth / 2;
            mRect.set(left + borderOff, top + borderOff, right - borderOff, bottom - borderOff);
            canvas.drawRoundRect(mRect, cornerRadius, cornerRadius, mPaint);
        }
    }

    /**
     * Alpha and color filter requests have no effect on drawing.
     */
    @Override
    public void setAlpha(int i) { }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { }

    @Override
    public int getOpacity() {
        return 0;
    }
}
