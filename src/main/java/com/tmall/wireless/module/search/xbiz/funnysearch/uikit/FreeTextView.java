/*
 * Draws a single line of white text on a translucent black tag shape sized to the text, whose left
 * edge narrows to a point. setText stores the text and its size in dp. onMeasure derives the view
 * size and the shape's bounds from them, and onDraw paints the shape with drawBackground and then
 * the text with drawForeground, both reading those bounds. setDirect(1) turns the whole view
 * upside down, and drawForeground counter-rotates the text so it still reads upright.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class FreeTextView extends View {
    private int mDirect = 0;

    private TextPaint mPaint = new TextPaint();

    private Path path = new Path();

    public FreeTextView(Context context) {
        super(context);
        init();
    }

    public FreeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FreeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FreeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Only 0 and 1 change the rotation; any other value is stored without rotating the view.
     */
    public void setDirect(int direct) {
        if (direct == 0) {
            this.setRotation(0);
        } else if (direct == 1) {
            this.setRotation(180);
        }
        this.mDirect = direct;
    }

    /**
     * Adding 0.5 before the cast rounds positive values to the nearest pixel, e.g. 14dp at density
     * 2.0 gives 28.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private void init() {

    }

    private int contentWidth;

    private int contentHeight;

    private int mWidth, mHeight;//总宽度，总高度

    private int mTop;//顶部
    private int mBottom;//底部
    private int mLeft;//左边
    private int mRight;//右边

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With empty text, the size chosen by super is kept and the bounds fields keep their
        // earlier values.
        if (!TextUtils.isEmpty(mText)) {
            mPaint.setTextSize(dip2px(getContext(), mDp));
            contentWidth = (int) mPaint.measureText(mText);
            contentHeight = dip2px(getContext(), mDp);
            // Example with mDp 14 at density 2.0 and text 100px wide: contentHeight is 28, mHeight
            // 70 and mWidth 100 + 40 + 35 = 175, and the bounds become left 35, top 10, right 165
            // and bottom 60.
            mHeight = contentHeight + contentHeight + (contentHeight/2);
            mWidth = contentWidth + 40 + (mHeight / 2);

            this.setMeasuredDimension(
                    mWidth,
                    mHeight);
            mLeft = mHeight / 2;
            mTop = 10;
            mRight = mWidth - 10;
            mBottom = mHeight - 10;
        }
    }

    private String mText;

    private int mDp;

    /**
     * Only stores the values; they take effect on the next measure and draw passes.
     */
    public void setText(String text, int dp) {
        this.mText = text;
        this.mDp = dp;
    }

    private void drawBackground(Canvas canvas) {
        mPaint.setColor(0x99000000);

        float radius = 6;

        path.reset();
        path.moveTo(mLeft + radius, mTop);
        path.quadTo(mLeft, mTop, mLeft - radius, mTop + radius);

        // Half the shape's height sets how far the point reaches left of mLeft. With the bounds
        // above it is 25, which puts the tip near x 10 at y 35 with a 4px rounded point.
        float middleX = (mBottom - mTop) / 2;
        float middleY = (mTop + mBottom) / 2;
        path.lineTo(mLeft - middleX + 4, middleY - 4);
        path.quadTo(mLeft - middleX, middleY, mLeft - middleX + 4, middleY + 4);

        path.lineTo(mLeft - radius, mBottom - radius);
        path.quadTo(mLeft, mBottom, mLeft + radius, mBottom);

        path.lineTo(mRight - radius, mBottom);
        path.quadTo(mRight, mBottom, mRight, mBottom - radius);

        path.lineTo(mRight, mTop + radius);
        path.quadTo(mRight, mTop, mRight - radius, mTop);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    private void drawForeground(Canvas canvas) {
        mPaint.setColor(0xffffffff);
        if (!TextUtils.isEmpty(mText)) {
            // For direction 1 the view itself is rotated 180 degrees, so the canvas is turned back
            // around the text's centre before drawing and turned again afterwards to leave it as
            // it was.
            if (mDirect == 1) {
                int middleX = (mBottom - mTop) / 2 + 20 + contentWidth / 2;
                int middleY = canvas.getHeight() / 2;
                canvas.rotate(-180, middleX, middleY);
            }
            // The text starts 20px right of half the shape's height, 45 in the example, with its
            // baseline at mHeight/2 + contentHeight/2 - 5, which is 44.
            canvas.drawText(mText, (mBottom - mTop) / 2 + 20, mHeight / 2 + contentHeight / 2 - 5, mPaint);
            if (mDirect == 1) {
                int middleX = (mBottom - mTop) / 2 + 20 + contentWidth / 2;
                int middleY = canvas.getHeight() / 2;
                canvas.rotate(180, middleX, middleY);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        drawBackground(canvas);
        drawForeground(canvas);
    }
}
