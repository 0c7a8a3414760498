/*
 * A Drawable that fills a triangle with one anti-aliased colour, its path rebuilt whenever the
 * bounds change; alpha and colour filters are ignored.
 */
package com.taobao.ju.android.detail.recents;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TriangleDrawable extends Drawable
{
    private Paint paint = new Paint();
    private Path path = new Path();

    public TriangleDrawable(int color) {
        super();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return 255;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();
        // Points are bottom-left, top-centre and bottom-right: bounds of 20 by 10 at the origin
        // give (0,10), (10,0) and (20,10).
        path.moveTo(bounds.left, bounds.height());
        path.lineTo(bounds.width() / 2, bounds.top);
        path.lineTo(bounds.width(), bounds.height());
        path.close();
    }
}
