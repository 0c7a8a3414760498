/*
 * Each item draws one text string centred in its own rectangle, using a bold, centre-aligned
 * paint. The constructor builds the paint and font metrics before calling the subclass init, so
 * init can measure text. Subclasses compute width and height from these. Callers should set the
 * text, size and padding first and then call setLeft and setTop, because the rectangle's right and
 * bottom edges are taken from the size at the moment of each call.
 */
package com.taobao.android.detail.kit.view.widget.base.chronometer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.ColorUtils;

/**
 * 时分秒View基类
 *
 */
public abstract class ChronometerItem<T> {
    /**
     * Zero until a subclass computes them; setLeft and setTop read them to place the right and
     * bottom edges.
     */
    protected float width = 0;
    protected float height = 0;
    protected int textColor = ColorUtils.parseColor("#ffffff");
    protected int bgColor = ColorUtils.parseColor("#333333");
    protected int textSize = CommonUtils.SIZE_14;
    protected int hPadding = CommonUtils.SIZE_4;
    protected int vPadding = CommonUtils.SIZE_4;
    protected RectF region = new RectF();                             // 布局区域：控制绘制位置

    protected String content;
    protected Paint paint;
    protected Paint.FontMetrics fontMetrics;
    protected Context context;

    /**
     * Java runs subclass field initializers only after this constructor returns, so init must not
     * rely on them.
     */
    public ChronometerItem(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Centre alignment makes the x passed in draw the middle of the text rather than its left
        // edge.
        paint.setTextAlign(Paint.Align.CENTER);
        fontMetrics = paint.getFontMetrics();
        init(context);
    }

    /**
     * 绘制
     *
     * @param canvas
     */
    public void draw(Canvas canvas) {
        // The x value is the centre of the region. The baseline is region.top plus half the spare
        // height minus fontMetrics.top, which is negative. With height 30, text height 20 and top
        // -16, that is 15 - 10 + 16 = 21 below region.top.
        canvas.drawText(content, region.right - width / 2, region.top + ((region.bottom - region.top) / 2 - (fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.top, paint);
    }

    protected abstract void init(Context context);

    public abstract T setContent(String content);

    /**
     * 设置布局位置Left参数
     *
     * @param left
     */
    public void setLeft(float left) {
        // With left 10 and width 24, right becomes 34; a later size change needs setLeft again to
        // take effect.
        region.left = left;
        region.right = region.left + width;
    }

    /**
     * 设置布局位置Top参数
     *
     * @param top
     */
    public void setTop(float top) {
        region.top = top;
        region.bottom = region.top + height;
    }

    /**
     * 设置文字颜色
     *
     * @param textColor 文字颜色
     * @param bgColor   背景颜色
     */
    public void setColor(int textColor, int bgColor) {
        // The base draw never uses bgColor; subclasses apply it to their own paints.
        this.textColor = textColor;
        this.bgColor = bgColor;
        if (paint != null) {
            paint.setColor(textColor);
        }
    }

    /**
     * 设置文字大小
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (paint != null) {
            paint.setTextSize(textSize);
            // Refreshing the metrics keeps the baseline in draw and the subclasses' height in step
            // with the new size.
            fontMetrics = paint.getFontMetrics();
        }
    }

    /**
     * 设置文字内边距
     */
    public void setTextPadding(int hPadding, int vPadding) {
        // Stores the values only; subclasses recompute their size from them.
        this.hPadding = hPadding;
        this.vPadding = vPadding;
    }
}
