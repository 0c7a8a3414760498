/*
 * Time cell that draws its text centered over a filled rounded rectangle, using a second paint for
 * the background.
 */
package com.taobao.ju.android.detail.widget.chronometer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.taobao.ju.android.sdk.utils.HardwareUtil;

/**
 * 时间项目,按两位数字的宽度显示，带圆角背景
 */
public class TimeItem extends ChronometerItem<TimeItem> {
    private Context mContext;
    private Paint bgPaint;

    public TimeItem(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void init(Context context) {
        // init runs from the superclass constructor before mContext is assigned, so it must use
        // its parameter. The background paint copies the text paint's settings, then takes the
        // background color and fill style.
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

    @Override
    public void draw(Canvas canvas) {
        // The background is drawn first so the text lands on top. The corner radius is 2 dp
        // converted to pixels.
        canvas.drawRoundRect(region, (int) (2 * HardwareUtil.getDensity(mContext)), (int) (2 * HardwareUtil.getDensity(mContext)), bgPaint);
        super.draw(canvas);
    }

    @Override
    public void setColor(int textColor, int bgColor) {
        super.setColor(textColor, bgColor);
        if (bgPaint != null) {
            bgPaint.setColor(bgColor);
        }
    }

    @Override
    public void setTextSize(int textSize) {
        super.setTextSize(textSize);
        calcRect();
    }

    @Override
    public void setTextPadding(int hPadding, int vPadding) {
        super.setTextPadding(hPadding, vPadding);
        calcRect();
    }

    /**
     * 计算数字内容和框的宽高
     */
    private void calcRect() {
        // Width is measured from "00", so the box keeps the same width whichever two digits are
        // shown.
        width = paint.measureText("00") + (hPadding << 1);
        height = fontMetrics.bottom - fontMetrics.top + (vPadding << 1);
    }
}
