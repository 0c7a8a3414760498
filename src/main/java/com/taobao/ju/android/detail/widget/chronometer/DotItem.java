/*
 * Separator cell that draws a colon between time cells. Its size is the colon's width plus a
 * narrower 2 dp horizontal padding, and it recomputes that size whenever the text size or padding
 * changes.
 */
package com.taobao.ju.android.detail.widget.chronometer;

import android.content.Context;

import com.taobao.ju.android.sdk.utils.HardwareUtil;

/**
 * 隔离符号
 */
public class DotItem extends ChronometerItem<DotItem> {

    public DotItem(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // The colon is painted in the background color instead of the text color, and the setColor
        // override keeps it that way.
        paint.setColor(bgColor);
        content = ":";
        hPadding = (int) (2 * HardwareUtil.getDensity(context));
        calcRect();
    }

    @Override
    public DotItem setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public void setColor(int textColor, int bgColor) {
        super.setColor(textColor, bgColor);
        if (paint != null) {
            paint.setColor(bgColor);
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

    private void calcRect() {
        // hPadding << 1 doubles the padding to cover both sides; for example, a 6 px colon with 4
        // px padding is 14 px wide.
        width = paint.measureText(":") + (hPadding << 1);
        height = fontMetrics.bottom - fontMetrics.top + (vPadding << 1);
    }
}
