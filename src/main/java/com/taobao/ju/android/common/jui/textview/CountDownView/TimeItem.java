/*
 * Draws a two-digit time value over a background box. The background Paint is copied from the text
 * Paint and then given the background color and a fill style. The box is sized from the width of
 * "00" plus padding in both directions. Size or padding changes remeasure the box while keeping
 * its left and top edges.
 */
package com.taobao.ju.android.common.jui.textview.CountDownView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * @function 显示两位数时间并带背景的Item
 *
 */
public class TimeItem extends CountDownItem {

    private Paint bgPaint;

    public TimeItem(Context context) {
        super(context);

        // The copy takes over the text paint's settings, then only color and style are changed.
        bgPaint = new Paint(paint);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        measureBounds();
    }


    @Override
    public void draw(Canvas canvas) {

        // The background is drawn before the text so the digits stay on top.
        canvas.drawRect(bounds, bgPaint);

        super.draw(canvas);

    }

    @Override
    public void setTextSize(int textSize) {
        super.setTextSize(textSize);
        measureBounds();
    }

    @Override
    public void setvPadding(int vPadding) {
        super.setvPadding(vPadding);
        measureBounds();
    }

    @Override
    public void sethPadding(int hPadding) {
        super.sethPadding(hPadding);
        measureBounds();
    }

    private void measureBounds() {
        width = paint.measureText("00") + hPadding * 2;
        // Height also uses the text width of "00", so with equal padding the box is square. For
        // example, a width of 40 with padding 8 gives 56 by 56.
        height = paint.measureText("00") + vPadding * 2;

        if (bounds != null) {
            bounds.right = bounds.left + width;
            bounds.bottom = bounds.top + height;
        }
    }

    public void setBgPaintStyle(Paint.Style style) {

        if (style == Paint.Style.STROKE) {
            // With STROKE only an outline is drawn, so the default white text is switched to a
            // dark color.
            this.setTextColor(Color.parseColor("#333333"));
        }

        bgPaint.setStyle(style);
    }

    @Override
    public void setBgColor(int bgColor) {

        super.setBgColor(bgColor);

        bgPaint.setColor(bgColor);
    }

}
