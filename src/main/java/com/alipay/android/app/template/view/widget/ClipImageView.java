/*
 * Draws its image as a rounded rectangle once a radius is set, scaling the bitmap through a
 * shader. Other cases fall back to the normal ImageView drawing.
 */
package com.alipay.android.app.template.view.widget;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.taobao.verify.Verifier;

public class ClipImageView extends ImageView
{
    /**
     * Radius in pixels; rounding applies whenever it differs from
     * TemplateLayoutParams.DEFAULT_UNITSPEC.
     */
    protected float mBorderRadius;

    public ClipImageView(Context context) {
        super(context);
        mBorderRadius = 0;
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderRadius = 0;
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mBorderRadius = 0;
    }

    /**
     * When a radius is set, super.draw is skipped, so scaleType, padding and the background are
     * not drawn. Drawables that are not a BitmapDrawable are drawn by super.draw instead.
     */
    @Override
    public void draw(Canvas canvas) {
        if (mBorderRadius != TemplateLayoutParams.DEFAULT_UNITSPEC) {
            BitmapDrawable drawable = getDrawable() instanceof BitmapDrawable
                ? (BitmapDrawable) getDrawable() : null;

            if (drawable != null) {
                // CLAMP repeats the edge pixels, so any area the scaled bitmap leaves uncovered
                // takes its border colors.
                BitmapShader bShader = new BitmapShader(drawable.getBitmap(),
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                RectF targetRect = new RectF(0, 0, this.getWidth(), getHeight());
                final int bw = drawable.getBitmap().getWidth();
                final int bh = drawable.getBitmap().getHeight();
                RectF sourceRect = new RectF(0, 0, bw, bh);

                Matrix matrix = new Matrix();
                // CENTER scales evenly and centres the bitmap. A 100x50 bitmap in a 200x200 view
                // scales by min(2,4)=2 to 200x100 and is offset 50 down.
                matrix.setRectToRect(sourceRect, targetRect,
                    Matrix.ScaleToFit.CENTER);
                bShader.setLocalMatrix(matrix);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setShader(bShader);
                // Adds anti-alias and bitmap filtering to every paint on this canvas, which
                // smooths the curved edge and the scaled pixels.
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

                // The same radius is used on both axes, so corners are circular.
                canvas.drawRoundRect(targetRect, mBorderRadius, mBorderRadius,
                    paint);
            } else {
                super.draw(canvas);
            }
        } else {
            super.draw(canvas);
        }
    }

    /**
     * Sets no redraw request, so the new radius shows on the next draw.
     */
    public void setBorderRadius(float rx) {
        mBorderRadius = rx;
    }
}
