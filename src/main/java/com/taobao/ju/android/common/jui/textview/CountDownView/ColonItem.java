/*
 * Draws the bold colon between the hour, minute and second boxes. It sets its text and color
 * before the shared Paint is built, and sizes itself from the colon's width and the font's full
 * line height. Each text size or padding change recomputes the size and moves the right and bottom
 * edges while keeping left and top.
 */
package com.taobao.ju.android.common.jui.textview.CountDownView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;

/**
 * @function 显示时分秒之间的 : 的控件
 *
 */
public class ColonItem extends CountDownItem {


    public ColonItem(Context context) {
        super(context);

        init();
        measureBounds();
    }

    @Override
    public void init() {

        // These are set before super.init() so that the new Paint takes this dark color.
        content = ":";
        textColor = Color.parseColor("#333333");

        super.init();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void draw(Canvas canvas) {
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
        // Height uses the font's top-to-bottom span rather than the glyph, so the colon lines up
        // with text of the same size.
        width = paint.measureText(":") + hPadding * 2;
        height = fontMetrics.bottom - fontMetrics.top + vPadding * 2;

        if (bounds != null) {
            bounds.right = bounds.left + width;
            bounds.bottom = bounds.top + height;
        }
    }
}
