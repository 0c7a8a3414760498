/*
 * Fills the oval inscribed in the drawable's bounds with its color; both constructors just pass
 * through to ColorDrawable.
 */
package com.tmall.wireless.ui.widget.converter.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

public class OvalDrawable extends ColorDrawable {

    public OvalDrawable() {
        super();
    }

    public OvalDrawable(int color) {
        super(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getColor());
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);

        // Uses getBounds, so the oval follows whatever bounds the owner assigns.
        RectF oval = new RectF(this.getBounds());// 设置个新的长方形
        canvas.drawOval(oval, paint);
    }
}
