/*
 * Draws the image view clipped to a circle. The normal drawing goes into an offscreen square
 * bitmap, the area outside an inscribed circle is cleared, and the bitmap is copied onto the real
 * canvas. If the bitmap cannot be made, it falls back to a plain, unclipped draw.
 */
package com.tmall.wireless.module.search.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class TMSearchRoundImageView extends TMSearchImageView {
    private Paint mPaint;
    private Drawable mShadowDrawable;

    public TMSearchRoundImageView(Context context) {
        super(context);
        init(context,null);
    }

    public TMSearchRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public TMSearchRoundImageView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs);
        init(context,attrs);
    }

    @SuppressLint("NewApi")
    private void init(Context context, AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(0);
        mPaint.setAntiAlias(true);
        // DST_IN keeps the destination scaled by the source alpha, and the alpha is 0, so every
        // pixel this paint covers becomes transparent.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mShadowDrawable = null;
        this.disableDefaultPlaceHold(true);
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.isInEditMode()) {
            super.draw(canvas);
        } else {
            int w = this.getMeasuredWidth();
            int h = this.getMeasuredHeight();

            // The bitmap side is the shorter dimension, so content beyond it is cut off. For
            // example, 200x100 gives a 100x100 bitmap.
            int length = Math.min(w, h);
            Bitmap bmp = null;
            // A zero measured size or a failed allocation leaves bmp null, and the plain draw
            // below is used.
            if (w > 0 && h > 0) {
                try {
                    bmp = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    bmp = null;
                    System.gc();
                }
            }
            if (null != bmp) {
                Canvas temp = new Canvas(bmp);
                super.draw(temp);
                drawRound(temp);
                // The circle sits at the top-left of the view, not in its centre.
                canvas.drawBitmap(bmp, 0, 0, null);
                // A new bitmap is allocated and recycled on every draw call.
                bmp.recycle();
            } else {
                super.draw(canvas);
            }
        }
    }

    private void drawRound(Canvas canvas) {
        int w = this.getMeasuredWidth();
        int h = this.getMeasuredHeight();
        // This uses the same shorter side as the bitmap, so the circle fills it exactly. A 100x100
        // bitmap gives radius 50, centred at (50,50).
        float radius = Math.min(w, h) / 2.0f;
        Path p = new Path();

        p.addCircle(radius, radius, radius, Path.Direction.CCW);
        // Inverse fill makes the path cover everything outside the circle, so only the inside
        // survives the clearing paint.
        p.setFillType(Path.FillType.INVERSE_WINDING);

        //镂空
        canvas.drawPath(p, mPaint);
    }

}
