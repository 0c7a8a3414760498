/*
 * Fills an anti-aliased triangle in one color. The path is rebuilt whenever the bounds change, and
 * draw only replays it, so nothing appears until bounds are set.
 */
package com.taobao.ju.android.detail.recents;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TriangleDrawable extends Drawable {
    private Paint paint;
    private Path path;

    public TriangleDrawable(int color) {
        super();
        paint = new Paint();
        this.path = new Path();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();
        // The base runs along the bottom edge and the apex sits at the horizontal middle of the
        // top. For bounds 0,0,20,10 the points are (0,10), (10,0) and (20,10).
        path.moveTo(bounds.left, bounds.height());
        path.lineTo(bounds.width() / 2, bounds.top);
        path.lineTo(bounds.width(), bounds.height());
        path.close();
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
}
