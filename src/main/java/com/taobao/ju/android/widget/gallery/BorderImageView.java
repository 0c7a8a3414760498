/*
 * ImageView that draws a straight border line in light gray on each side whose width is positive,
 * then draws the image over those lines.
 */
package com.taobao.ju.android.widget.gallery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BorderImageView extends ImageView {
    private Paint borderPaint = new Paint();
    private Rect borderRect = new Rect();
    private int borderColor = 0xffeeeeee;

    private int topWidth, rightWidth, bottomWidth, leftWidth;

    public BorderImageView(Context context, AttributeSet attr) {
        super(context, attr);
        borderPaint.setColor(borderColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Refreshes borderRect after every measure; getHitRect gives the view's bounds in its
        // parent's coordinates, and onDraw uses its right and bottom as the line ends.
        getHitRect(borderRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each side is drawn only when its width is positive, so with all widths at 0 only the
        // image is drawn.
        if (topWidth > 0) {
            borderPaint.setStrokeWidth(topWidth);
            canvas.drawLine(0, 0, borderRect.right, 0, borderPaint);
        }
        if (rightWidth > 0) {
            borderPaint.setStrokeWidth(rightWidth);
            canvas.drawLine(borderRect.right, 0, borderRect.right, borderRect.bottom, borderPaint);
        }
        if (bottomWidth > 0) {
            borderPaint.setStrokeWidth(bottomWidth);
            canvas.drawLine(0, borderRect.bottom, borderRect.right, borderRect.bottom, borderPaint);
        }
        if (leftWidth > 0) {

            borderPaint.setStrokeWidth(leftWidth);
            canvas.drawLine(0, 0, 0, borderRect.bottom, borderPaint);
        }
        // The image is drawn last, so it covers any part of the lines that it overlaps.
        super.onDraw(canvas);
    }

}
