/*
 * Draws one grey vertical dashed line at x = 0, from the top padding down to the height minus the
 * bottom padding. The stroke width and both dash and gap lengths equal the view's width. The Paint
 * and Path are built on the first draw and reused for every later draw.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

public class TMSearchVerticalDash extends View {

    private Paint mPaint;
    private Path mPath;

    public TMSearchVerticalDash(Context context) {
        super(context);
    }

    public TMSearchVerticalDash(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSearchVerticalDash(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built once from the size and padding at the first draw; later changes to either do not
        // rebuild the path.
        if (mPaint == null) {
            int width = getWidth();
            int height = getHeight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xFFBFBFBF);
            mPaint.setStrokeWidth(width);
            // Example: a 2 px wide view gives 2 px dashes and 2 px gaps with a phase of 1.
            PathEffect pathEffect = new DashPathEffect(new float[] { width, width }, 1);
            mPaint.setPathEffect(pathEffect);
            mPath = new Path();
            mPath.moveTo(0, paddingTop);
            mPath.lineTo(0, height - paddingBottom);
        }
        canvas.drawPath(mPath, mPaint);
    }


}
