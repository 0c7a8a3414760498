/*
 * Draws a row of page markers (circles or diamonds) with a highlighted marker that moves by pixel
 * offset, then fades the whole view out after each change. setNumPages, setCurrentPage and
 * scrollCompute each update the state, redraw and restart the fade. onDraw splits the width into
 * numPages equal slots and translates the highlight by position. Colours, fade timing, fill style
 * and shape are read from styled attributes in the constructor.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.tmall.wireless.search.R;

/**
 * Multi Screen Scrollers allows easy way to show different position in multi screen or gallery.
 */

public class TMMultiScreenViewScroller
        extends View {

    /**
     * Default color of normal scroller bar.
     */
    private static final int DEFAULT_BAR_COLOR = 0xAA777777;
    /**
     * Default color of the current scroller.
     */
    private static final int DEFAULT_HIGHLIGHT_COLOR = 0xAA999999;

    private static final int DEFAULT_FADE_DELAY = 2000;

    private static final int DEFAULT_FADE_DURATION = 500;

    /**
     * fadeDelay is the wait in ms after a change before fading begins; a fadeDuration of 0 or less
     * turns fading off entirely.
     */
    private int fadeDelay, fadeDuration;

    private Animation fadeOutAnimation;

    /**
     * Zero until setNumPages is called, and onDraw draws no slots while it is zero; afterwards it
     * is at least 1.
     */
    private int numPages;

    private int currentPage;

    /**
     * X offset in pixels of the highlight, computed from page times slot width or from
     * scrollCompute.
     */
    private int position;

    private Paint barPaint, highlightPaint;

    /**
     * solid switches only barPaint between fill and stroke; highlightPaint keeps Paint's default
     * FILL style.
     */
    private boolean solid, bRound;

    /**
     * Reused for every diamond so drawing does not allocate a new Path each frame.
     */
    private Path path = new Path();

    /**
     * TMMultiScreenViewScroller Constructor
     *
     * @param context
     * @param attrs
     */
    public TMMultiScreenViewScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * TMMultiScreenViewScroller Constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public TMMultiScreenViewScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageScrollController);
        int barColor = a.getColor(R.styleable.PageScrollController_mui_barColor, DEFAULT_BAR_COLOR);
        int highlightColor = a.getColor(R.styleable.PageScrollController_mui_highlightColor, DEFAULT_HIGHLIGHT_COLOR);
        fadeDelay = a.getInteger(R.styleable.PageScrollController_mui_fadeDelay, DEFAULT_FADE_DELAY);
        fadeDuration = a.getInteger(R.styleable.PageScrollController_mui_fadeDuration, DEFAULT_FADE_DURATION);
        solid = a.getBoolean(R.styleable.PageScrollController_mui_solid, false);
        bRound = a.getBoolean(R.styleable.PageScrollController_mui_round, true);
        a.recycle();

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(barColor);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(highlightColor);

        // fade-out animation
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        // When fadeDuration is 0 or less the animation is left unconfigured, and fadeOut never
        // applies it.
        if (fadeDuration > 0) {
            fadeOutAnimation.setDuration(fadeDuration);
            fadeOutAnimation.setRepeatCount(0);
            fadeOutAnimation.setInterpolator(new LinearInterpolator());
            fadeOutAnimation.setFillEnabled(true);
            // Fill-after keeps the view transparent once the fade ends, until the next change
            // restarts the animation.
            fadeOutAnimation.setFillAfter(true);
        }

        if (solid) {
            barPaint.setStyle(Paint.Style.FILL);
        } else {
            barPaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Returns the page count of scrollers.
     */
    public int getNumPages() {
        return numPages;
    }

    /**
     * Set the page count of scrollers.
     */
    public void setNumPages(int page) {
        // Counts of 0 or less are clamped to 1; position is not recomputed here.
        numPages = page <= 0 ? 1 : page;
        invalidate();
        fadeOut();
    }

    /**
     * Let scrollers start showing fade-out animation.
     */
    private void fadeOut() {
        if (fadeDuration > 0) {
            clearAnimation();
            // The start is pushed into the future by fadeDelay; e.g. with 2000 and 500 the view is
            // fully hidden 2.5 s after the last change.
            fadeOutAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis() + fadeDelay);
            setAnimation(fadeOutAnimation);
        }
    }

    /**
     * Returns the current page.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Set the current page.
     */
    public void setCurrentPage(int current) {
        if (currentPage != current) {
            currentPage = current;
            // Uses the current width; before layout getWidth() is 0, so position becomes 0.
            position = getEveryWidth() * current;
            invalidate();
            fadeOut();
        }
    }

    /**
     * Returns every scroller width.
     */
    public int getEveryWidth() {
        // Integer division: width 300 with 4 pages gives slots 75 px wide.
        return numPages == 0 ? 1 : this.getWidth() / numPages;
    }

    /**
     * Converts a scroll offset into the scroller position.
     */
    public void scrollCompute(int width, int offset) {
        // Maps the content scroll range onto the indicator width; e.g. 3 pages of width 1080 in a
        // 150 px view give rate 21.6, so offset 1080 moves the highlight 50 px, one slot.
        float scrollRate = (float) (numPages * width) / getWidth();
        int curPageOffset = (int) (offset / scrollRate);
        setPosition(curPageOffset);
    }

    /**
     * Modify the scrollers position.
     */
    private void setPosition(int pos) {
        if (position != pos) {
            position = pos;
            invalidate();
            fadeOut();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int everyWidth = getEveryWidth();
        // Marker radius is a third of the height minus 1; a 30 px tall view gives 9.
        final int rSize = (this.getHeight() / 3) - 1;
        for (int i = 0; i < numPages; i++) {
            // Centre of slot i; with 75 px slots, slot 1 is centred at 112.
            final int px = i * everyWidth + everyWidth / 2;
            final int py = this.getHeight() / 2;
            if (bRound) {
                canvas.drawCircle(px, py, rSize, barPaint);
            } else {
                path.reset();
                // Diamond vertices run left, top, right, bottom and back to the left.
                path.moveTo(px - rSize, py);
                path.lineTo(px, py - rSize);
                path.lineTo(px + rSize, py);
                path.lineTo(px, py + rSize);
                path.lineTo(px - rSize, py);
                path.close();
                canvas.drawPath(path, barPaint);
            }

        }

        canvas.save();
        // The highlight is drawn at slot 0's centre and shifted by position, so it can sit between
        // slots during a scroll.
        canvas.translate(position, 0);
        {
            final int px = everyWidth / 2;
            final int py = this.getHeight() / 2;
            if (bRound) {
                canvas.drawCircle(px, py, rSize, highlightPaint);
            } else {
                path.reset();
                path.moveTo(px - rSize, py);
                path.lineTo(px, py - rSize);
                path.lineTo(px + rSize, py);
                path.lineTo(px, py + rSize);
                path.lineTo(px - rSize, py);
                path.close();
                canvas.drawPath(path, highlightPaint);

            }

        }
        canvas.restore();
    }
}
