/*
 * Paints a rounded rectangle sized to the attached view rather than to the drawable's bounds. It
 * draws a filled shape in backgroundColor and then, when scaledBorderWidth is positive, a stroked
 * outline in borderColor. The public fields are read on every draw, so changes made after
 * construction show on the next redraw.
 */
package com.tmall.stylekit.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class RoundRectDrawable extends ColorDrawable {
    private Paint paint = null;

    public int backgroundColor;
    public int borderColor;
    public float scaledBorderWidth;
    public float cornerRadius;
    public final View view;

    public RoundRectDrawable(View view, int backgroundColor) {
        super();
        this.view = view;
        this.backgroundColor = backgroundColor;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(this.backgroundColor);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setXfermode(null);
    }

    @Override

    public void draw(Canvas canvas) {
        // Without a view there is no size to draw, so nothing is painted.
        if(view == null || canvas == null) {
            return;
        }
        // A fresh Paint is made for each draw and reset at the end, so the border's stroke
        // settings never carry over into the next fill.
        initPaint();
        float width = 0 + view.getWidth();
        float height = 0 + view.getHeight();

        RectF rect = new RectF(0, 0, width, height);
        Path path = new Path();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, paint);
        if (scaledBorderWidth > 0) {
            paint.setColor(borderColor);
            paint.setStrokeWidth(scaledBorderWidth);
            paint.setStyle(Paint.Style.STROKE);
            // A stroke is centred on its path, so insetting by half its width keeps it inside the
            // view: a width of 4 on a 100x40 view strokes the rect 2,2,98,38.
            float borderMargin = scaledBorderWidth / 2;
            rect = new RectF(0 + borderMargin, 0 + borderMargin, width - borderMargin, height - borderMargin);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        paint.reset();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
