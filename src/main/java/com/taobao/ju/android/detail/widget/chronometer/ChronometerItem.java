/*
 * Base for one cell of a countdown display: a piece of text with a size, a placement rectangle and
 * a paint, drawn straight onto a Canvas. Subclasses use init to set their content and compute
 * width and height. Callers then place the cell with setLeft and setTop and call draw. The style
 * setters update the shared paint, and subclasses override them to recompute their size.
 */
package com.taobao.ju.android.detail.widget.chronometer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.HardwareUtil;

/**
 * 计时器上的每个控件
 *
 * @param <T>
 */
public abstract class ChronometerItem<T> {

    /**
     * init runs at the end of this constructor, so subclasses can already use paint and
     * fontMetrics there. Their own constructor bodies and field initializers have not yet run at
     * that point.
     */
    public ChronometerItem(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        fontMetrics = paint.getFontMetrics();
        init(context);
    }

    protected Context context;
    protected Paint paint;
    /**
     * Cell size in pixels, padding included. It stays zero until a subclass computes it.
     */
    protected float width = 0f;
    protected float height = 0f;
    protected int textColor = Color.parseColor("#ffffff");//文字颜色
    protected int bgColor = Color.parseColor("#333333");//背景颜色
    /**
     * These defaults are dp values scaled into pixels by the application's display density.
     */
    protected int textSize = (int) (14 * HardwareUtil.getDensity(Global.getApplication()));//字号单位为px
    protected int hPadding = (int) (4 * HardwareUtil.getDensity(Global.getApplication()));
    protected int vPadding = (int) (4 * HardwareUtil.getDensity(Global.getApplication()));
    protected RectF region = new RectF();
    protected String content;//文字内容
    protected Paint.FontMetrics fontMetrics;//画笔的FontMetrics

    /**
     * 初始化数据
     */
    protected abstract void init(Context context);

    /**
     * @param content 要显示的内容
     */
    public abstract T setContent(String content);

    public void draw(Canvas canvas) {
        // CENTER alignment makes x the horizontal middle of the region. The baseline centers the
        // text in the region, from region.top to region.bottom.
        canvas.drawText(
                content,
                region.right - width / 2,
                region.top + (region.bottom - region.top) / 2 - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                paint);
    }

    /**
     * The region is built from width and height as they stand now, so position the cell again
     * after any change of text size or padding.
     */
    public void setLeft(float left) {
        region.left = left;
        region.right = region.left + width;
    }

    public void setTop(float top) {
        region.top = top;
        region.bottom = region.top + height;
    }

    /**
     * @param textColor 字体颜色
     * @param bgColor   背景颜色
     */
    public void setColor(int textColor, int bgColor) {
        this.textColor = textColor;
        this.bgColor = bgColor;
        if (paint != null) {
            paint.setColor(textColor);
        }
    }

    /**
     * @param textSize 字号大小,单位为px
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (paint != null) {
            paint.setTextSize(textSize);
            // The font metrics are refreshed together with the size because draw and the subclass
            // height calculations read them.
            fontMetrics = paint.getFontMetrics();
        }
    }

    /**
     * @param hPadding 水平内边距，单位为px
     * @param vPadding 垂直内边距，单位为px
     */
    public void setTextPadding(int hPadding, int vPadding) {
        // This only stores the values, since the base class has no size to recompute; subclasses
        // must recalculate width and height themselves.
        this.hPadding = hPadding;
        this.vPadding = vPadding;
    }
}
