package com.taobao.ju.android.detail.widget.chronometer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * Abstract superclass of all timer text items
 *
 * @param <T> Type
 */
public abstract class TimerTextItem<T> {
    /**
     * item width
     */
    protected float itemWidth = 0;
    /**
     * item height (depends on the text size)
     */
    protected float itemHeight = 0;
    /**
     * item text color
     */
    protected int textColor = Color.parseColor("#ffffff");
    /**
     * item background color
     */
    protected int bgColor = Color.parseColor("#333333");
    /**
     * item text size
     */
    protected int textSize = (int) (14 * DisplayUtils.getDensity(AppContext.getApplication()));
    /**
     * X2 padding to inner items inside the outer item
     */
    protected int paddingX = (int) (4 * DisplayUtils.getDensity(AppContext.getApplication()));
    /**
     * Y2 padding to inner items inside the outer item
     */
    protected int paddingY = (int) (4 * DisplayUtils.getDensity(AppContext.getApplication()));
    /**
     * The bounds area of the rectangle
     */
    protected RectF bounds = new RectF();
    /**
     * paint for drawing the text out of this item
     */
    protected Paint paint;
    /**
     * paint for measurement usage
     */
    protected Paint.FontMetrics fontMetrics;
    /**
     * the content of the item
     */
    protected String text;
    protected Context context;

    public TimerTextItem(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        // Field initializers have already run, so the paint starts with the default white colour
        // and 14dp size. fontMetrics must be read after setTextSize so that heights match the
        // paint.
        fontMetrics = paint.getFontMetrics();
        // init runs inside this constructor, before any subclass field initializer or constructor
        // body. Subclass fields set in init must therefore have no initializer, and fields
        // assigned after super() are not yet set when init runs.
        init(context);
    }

    /**
     * called from the constructor once the text paint is ready
     *
     * @param context context
     */
    protected abstract void init(Context context);

    /**
     * modify the content of this item
     *
     * @param content string content
     * @return T
     */
    public abstract T setContent(String content);

    /**
     * draw the text centered inside the view
     *
     * @param canvas canvas
     */
    public void draw(Canvas canvas) {
        // The paint is centre-aligned, so x is the horizontal centre of the box. For y, the font
        // line is centred in the item height, and subtracting the negative top gives the baseline.
        canvas.drawText(text, bounds.right - itemWidth / 2, bounds.top + (bounds.bottom - bounds.top) / 2 - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);
    }

    /**
     * set the left border of this item
     *
     * @param left float left
     */
    public void setLeft(float left) {
        // The right edge follows itemWidth at the time of the call. After a size or padding
        // change, bounds only catch up when setLeft and setTop run again, as they do in onMeasure.
        bounds.left = left;
        bounds.right = bounds.left + itemWidth;
    }

    /**
     * set the top border of this item
     *
     * @param top float top
     */
    public void setTop(float top) {
        bounds.top = top;
        bounds.bottom = bounds.top + itemHeight;
    }

    /**
     * set the color of this item
     *
     * @param textColor text color
     * @param bgColor   background color
     */
    public void setColor(int textColor, int bgColor) {
        this.textColor = textColor;
        this.bgColor = bgColor;
        if (paint != null) {
            paint.setColor(textColor);
        }
    }

    /**
     * set the text size of item
     *
     * @param textSize size
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (paint != null) {
            paint.setTextSize(textSize);
            // Item heights come from fontMetrics, so it is refreshed on every size change.
            fontMetrics = paint.getFontMetrics();
        }
    }

    /**
     * set the padding text to the border of the item
     *
     * @param x2Pixel x2 pixels
     * @param y2Pixel y2 pixels
     */
    public void setTextPadding(int x2Pixel, int y2Pixel) {
        // Only stores the values; subclasses recompute their size afterwards.
        paddingX = x2Pixel;
        paddingY = y2Pixel;
    }
}
