/*
 * Draws its color as a filled, anti-aliased ellipse inscribed in the drawable's bounds, so square
 * bounds give a circle.
 */
package com.tmall.wireless.ui.widget.converter.colordrawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

public class TMOvalColorDrawable extends ColorDrawable {


    public TMOvalColorDrawable() {
    }

    public TMOvalColorDrawable(int color) {
        super(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getColor());
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);

        // Follows setBounds rather than the canvas size.
        RectF bounds = new RectF(getBounds());
        canvas.drawOval(bounds, paint);
    }
}
