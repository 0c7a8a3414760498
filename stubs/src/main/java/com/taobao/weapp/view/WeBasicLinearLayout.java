package com.taobao.weapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the WeApp SDK's WeBasicLinearLayout (not in the first commit): a linear layout that draws its border and bottom shadow. */
public class WeBasicLinearLayout extends LinearLayout {
    private final Paint borderPaint = new Paint();
    private int borderWidth;
    private int shadowColor;
    private int shadowOffsetY;

    public WeBasicLinearLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public WeBasicLinearLayout(Context context, AttributeSet attrs) {
        this(context);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public void setShadowOffsetY(int offset) {
        shadowOffsetY = offset;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (borderWidth > 0) {
            float half = borderWidth / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
        if (shadowOffsetY > 0) {
            Paint shadow = new Paint();
            shadow.setColor(shadowColor);
            canvas.drawRect(0, getHeight() - shadowOffsetY, getWidth(), getHeight(), shadow);
        }
    }
}
