/*
 * Draws a rounded rectangle filled with the background colour, then the text centred on top. A
 * second paint copied from the text paint does the fill. The size always fits two digits, so items
 * with different content share one width.
 */
package com.taobao.android.detail.kit.view.widget.base.chronometer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.taobao.android.detail.protocol.utils.CommonUtils;

/**
 * 0-9的时间数字View
 */
public class TimeItem extends ChronometerItem<TimeItem> {
    private Paint bgPaint;

    public TimeItem(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // Copying the text paint keeps its anti-aliasing; only the colour and style change.
        bgPaint = new Paint(paint);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        calcRect();
    }

    @Override
    public TimeItem setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 绘制背景和文字
     *
     * @param canvas
     */
    @Override
    public void draw(Canvas canvas) {
        // Background first, so the text from super.draw lands on top of it.
        canvas.drawRoundRect(region, CommonUtils.SIZE_2, CommonUtils.SIZE_2, bgPaint);
        super.draw(canvas);
    }

    /**
     * 重写颜色调色方法
     *
     * @param textColor 文字颜色
     * @param bgColor   背景颜色
     */
    @Override
    public void setColor(int textColor, int bgColor) {
        super.setColor(textColor, bgColor);
        if (bgPaint != null) {
            bgPaint.setColor(bgColor);
        }
    }

    /**
     * 重写文字大小方法
     *
     * @param textSize
     */
    @Override
    public void setTextSize(int textSize) {
        // The base refreshes fontMetrics before calcRect reads them; call setLeft and setTop again
        // to resize the region.
        super.setTextSize(textSize);
        calcRect();
    }

    /**
     * 重写设置文字内边距方法
     *
     * @param hPadding
     * @param vPadding
     */
    @Override
    public void setTextPadding(int hPadding, int vPadding) {
        super.setTextPadding(hPadding, vPadding);
        calcRect();
    }

    /**
     * 计算宽度和高度
     * 在修改属性时需要计算大小
     */
    private void calcRect() {
        // A "00" measuring 16 with padding 4 gives width 16 + 8 = 24, whatever the content.
        width = paint.measureText("00") + hPadding * 2;
        height = (fontMetrics.bottom - fontMetrics.top) + vPadding * 2;
    }
}
