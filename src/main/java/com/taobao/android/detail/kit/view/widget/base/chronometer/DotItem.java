/*
 * Draws a colon separator with no background, painting the colon itself in the background colour.
 * Its size comes from measuring a colon plus padding. It is recomputed whenever the text size or
 * padding changes, but its position is not.
 */
package com.taobao.android.detail.kit.view.widget.base.chronometer;

import android.content.Context;

import com.taobao.android.detail.protocol.utils.CommonUtils;

/**
 * 时分秒分割点
 */
public class DotItem extends ChronometerItem<DotItem> {
    public DotItem(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // This replaces the text colour the base constructor set on the paint.
        paint.setColor(bgColor);    // 分割点颜色使用背景颜色
        content = ":";
        // Set before calcRect so the first width uses this narrower padding.
        hPadding = CommonUtils.SIZE_2;
        calcRect();
    }

    @Override
    public DotItem setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 重写颜色调色方法
     *
     * @param textColor 文字颜色
     * @param bgColor   背景颜色
     */
    @Override
    public void setColor(int textColor, int bgColor) {
        // The base call sets the paint to textColor, so it must come first for the bgColor set
        // here to stick.
        super.setColor(textColor, bgColor);
        if (paint != null) {
            paint.setColor(bgColor);
        }
    }

    /**
     * 重写文字大小方法
     *
     * @param textSize
     */
    @Override
    public void setTextSize(int textSize) {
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
        // Measures a literal colon, not content, so setContent never changes the size.
        width = paint.measureText(":") + hPadding * 2;
        height = (fontMetrics.bottom - fontMetrics.top) + vPadding * 2;
    }
}
