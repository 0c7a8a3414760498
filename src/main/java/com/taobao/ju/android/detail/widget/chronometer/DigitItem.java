/*
 * A timer item that draws a rounded box in the background color behind a text field. Its width is
 * based on the string "00", so every digit box has the same width whatever it shows. Width and
 * height are recomputed after each text-size or padding change, and draw paints the box before the
 * centered text.
 */
package com.taobao.ju.android.detail.widget.chronometer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * digit item class
 */
public class DigitItem extends TimerTextItem<DigitItem> {
    /**
     * paint for filling the background color
     */
    private Paint fillPaint;
    private Context viewContext;

    public DigitItem(Context context) {
        super(context);
        // The base constructor has already called init by this point, so viewContext is set after
        // init and is only used later by draw.
        this.viewContext = context;
    }

    @Override
    protected void init(Context context) {
        // Copies the text paint's settings, such as anti-aliasing, then changes the copy to fill
        // mode in the background color for the box.
        fillPaint = new Paint(paint);
        fillPaint.setColor(bgColor);
        fillPaint.setStyle(Paint.Style.FILL);
        updateSize();
    }

    @Override
    public DigitItem setContent(String content) {
        this.text = content;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // Corner radius of 2 dp on both axes, taken from the screen density at each draw.
        canvas.drawRoundRect(bounds, (int) (2 * DisplayUtils.getDensity(viewContext)), (int) (2 * DisplayUtils.getDensity(viewContext)), fillPaint);
        super.draw(canvas);
    }

    @Override
    public void setColor(int textColor, int bgColor) {
        super.setColor(textColor, bgColor);
        if (fillPaint != null) {
            fillPaint.setColor(bgColor);
        }
    }

    @Override
    public void setTextSize(int textSize) {
        super.setTextSize(textSize);
        updateSize();
    }

    @Override
    public void setTextPadding(int x2Pixel, int y2Pixel) {
        super.setTextPadding(x2Pixel, y2Pixel);
        updateSize();
    }

    private void updateSize() {
        // 2-digit number width
        itemWidth = 2 * paddingX + paint.measureText("00");
        itemHeight = 2 * paddingY + (fontMetrics.bottom - fontMetrics.top);
    }
}
