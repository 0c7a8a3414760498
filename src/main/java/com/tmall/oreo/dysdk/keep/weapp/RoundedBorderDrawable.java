/*
 * A Drawable that fills its owning view's full width and height with a rounded rectangle in
 * backgroundColor. When scaledBorderWidth is positive, it also strokes a rounded border inset by
 * half the stroke width. Callers set the four public fields directly, and draw reads them each
 * time. The size comes from the view, not from getBounds.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class RoundedBorderDrawable extends Drawable {
    public int backgroundColor;
    public int borderColor;
    public float scaledBorderWidth;
    public float cornerRadius;
    private Paint paint;
    private View view;
    private RectF rect;
    private Path path;

    public RoundedBorderDrawable(View v) {
        this.view = v;
        paint = new Paint();
        rect = new RectF();
        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        float left = 0;
        float top = 0;
        float right = this.view.getWidth() * 1.0f;
        float bottom = this.view.getHeight() * 1.0f;

        // The shared paint is reset before each pass so border settings never carry into the next
        // fill.
        paint.reset();
        paint.setColor(this.backgroundColor);
        path.reset();
        rect.set(left, top, right, bottom);
        path.addRoundRect(rect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);

        if (this.scaledBorderWidth > 0) {
            paint.reset();
            paint.setColor(this.borderColor);
            paint.setStrokeWidth(this.scaledBorderWidth);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);

            // The stroke is centered on the rectangle edge, so insetting by half the width keeps
            // the whole border inside the view. For example, a width of 4 gives an inset of 2 on
            // every side.
            float borderOffset = this.scaledBorderWidth / 2.0f;
            rect.set(left + borderOffset, top + borderOffset, right - borderOffset, bottom - borderOffset);
            canvas.drawRoundRect(rect, this.cornerRadius, this.cornerRadius, paint);
        }
    }

    /**
     * Alpha and color filters are ignored, so only the color fields affect what is drawn.
     */
    @Override
    public void setAlpha(int alpha) { }

    @Override
    public void setColorFilter(ColorFilter cf) { }

    @Override
    public int getOpacity() {
        // The method returns 0 whatever the colors are.
        return 0;
    }

}
