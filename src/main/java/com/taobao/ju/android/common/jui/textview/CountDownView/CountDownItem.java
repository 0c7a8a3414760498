/*
 * Base for the count-down pieces, each drawing one centered string inside a RectF. A subclass sets
 * width and height. The setLeft and setTop methods then place the box from those sizes, so sizes
 * must be known before placing. setTextSize refreshes the font metrics that drawing and subclass
 * sizing read. Subclasses remeasure after size or padding changes.
 */
package com.taobao.ju.android.common.jui.textview.CountDownView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * @function 显示时，分，秒的Item
 *
 */
public abstract class CountDownItem {

    protected Paint paint;

    protected Context context;

    protected Paint.FontMetrics fontMetrics;

    protected float width = 0;
    protected float height = 0;

    protected int textColor = Color.parseColor("#ffffff");
    protected int bgColor = Color.parseColor("#333333");

    protected int textSize = 36;

    protected int hPadding = 8;
    protected int vPadding = 8;

    protected String content = "";

    /**
     * Created by the field initializer, so it exists before the constructor runs init().
     */
    protected RectF bounds = new RectF();

    /**
     * init() is dispatched to a subclass override here, before that subclass's own constructor
     * body runs.
     */
    public CountDownItem(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);

        // Cached metrics are reused by draw() and by subclass measuring, so they must be refreshed
        // whenever the text size changes.
        fontMetrics = paint.getFontMetrics();

        bounds.top = 0;
    }

    public void draw(Canvas canvas) {

        // The x value is the box center, because right equals left plus width. The baseline
        // centers the font's top-to-bottom span within the box height. fontMetrics.top is
        // negative, so subtracting it lowers the baseline. For example, with height 60, span 40
        // and top -32, y = 30 - 20 + 32 = 42.
        canvas.drawText(content, (bounds.right - width / 2), (bounds.bottom - bounds.top) / 2 - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        fontMetrics = paint.getFontMetrics();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        paint.setColor(textColor);
    }

    public void setBgColor(int bgColor) {
        // Only stored here; TimeItem applies it to its background paint.
        this.bgColor = bgColor;
    }

    public void setLeft(float left) {
        bounds.left = left;
        // Uses the current width, so setLeft must be called again if the width changes before
        // layout.
        bounds.right = bounds.left + width;
    }

    public void setTop(float top) {
        bounds.top = top;
        bounds.bottom = bounds.top + height;
    }

    public void sethPadding(int hPadding){

        this.hPadding = hPadding;

    }

    public void setvPadding(int vPadding){

        this.vPadding = vPadding;

    }
}
