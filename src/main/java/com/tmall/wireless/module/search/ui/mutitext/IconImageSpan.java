/*
 * Image span that draws its drawable vertically centred in the line and reports font metrics that
 * centre the line box on the image. Width and vertical placement both come from the drawable's
 * bounds, so the bounds must be set before the span is measured or drawn.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;


/**
 * 在行内垂直居中绘制的图片Span
 */

public class IconImageSpan extends ImageSpan {

    public IconImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY = top;
        // The drawable is offset by half the spare line height; with top 0, bottom 40 and a
        // drawable bottom of 20 it is drawn at y 10.
        transY += (bottom - top - b.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();

        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // With a font height of 40 and a drawable height of 20, this gives 0 below the
            // baseline and 20 above it, so the line is sized around the image.
            int belowBaseline = drHeight / 2 - fontHeight / 4;
            int aboveBaseline = fontHeight / 4 + drHeight / 2;

            fm.ascent = -aboveBaseline;
            fm.top = -aboveBaseline;
            fm.bottom = belowBaseline;
            fm.descent = belowBaseline;
        }
        // The advance width is the right edge of the bounds, not bounds.width().
        return rect.right;
    }
}
