/*
 * A countdown view that draws the time left until a target moment as boxed hours, minutes, seconds
 * and, optionally, a one- or two-digit sub-second field, separated by colon items. onMeasure
 * places the items left to right and sizes the view exactly to them. Each draw recomputes the
 * remaining time from the current clock, so a late tick never leaves stale numbers. A TimerHandler
 * reposts message 1 to invalidate the view while running is true. Visibility changes and
 * detachment start and stop that loop, and listeners are told when the time runs out and when the
 * clock passes local midnight.
 */
package com.taobao.ju.android.detail.widget.chronometer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.ju.android.detail.utils.TimeFormaterUtil;
import com.taobao.ju.android.sdk.util.DisplayUtils;

import java.util.Calendar;
import java.util.Locale;

public class DetailTimerView extends View {

    /**
     * enableSubSecond clamps the requested digit count into this range, from 1 to 2.
     */
    private static final int MIN_SUB_SECOND_DIGITS = 1;
    private static final int MAX_SUB_SECOND_DIGITS = 2;
    /** 是否用到微妙（毫秒） */
    boolean mSubSecondEnabled = false;
    /** 是否用到微妙（毫秒），每一轮的时间差 */
    int mSubSecondInterval;
    /** 是否用到微妙（毫秒），显示的数字个数 */
    private int mSubSecondDigits = 1;
    /** Handler,用于更新View */
    Handler mHandler = new TimerHandler(this);
    /**
     * Item of Hour
     */
    private DigitItem hourItem;
    /**
     * Item of Minute
     */
    private DigitItem minuteItem;
    /**
     * Item of Second
     */
    private DigitItem secondItem;
    /**
     * Item of Milliseconds
     */
    private DigitItem subSecondItem;
    /**
     * Colon item belongs to first two numbers
     */
    private ColonItem lDotItem;
    /**
     * Colon item belongs to middle two numbers
     */
    private ColonItem mDotItem;
    /**
     * Colon item belongs to last two numbers
     */
    private ColonItem rDotItem;
    /**
     * 背景颜色
     */
    private int mBgColor;
    /**
     * 结束时间
     */
    private long futureTime;
    /**
     * 计时是否已经开始
     */
    boolean running = false;
    /**
     * Local midnight following the current time, in epoch milliseconds. doDraw compares the clock
     * against it to fire onDayChanged once per crossing, then moves it forward a day.
     */
    private long nextDayMills;
    private OnCompleteListener onCompleteListener;
    private OnTimeChangeListener onTimeChangeListener;

    public DetailTimerView(Context context) {
        super(context);
        init(context);
    }

    public DetailTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public DetailTimerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
        setWillNotDraw(false);
    }

    /**
     * initialize the view, including creating items
     *
     * @param context context
     */
    private void init(Context context) {
        // Computed before the edit-mode check, so the midnight boundary exists even in a layout
        // preview.
        this.nextDayMills = getNextDayMills();
        // The items are built only at run time, not in the layout editor preview.
        if (!isInEditMode()) {
            hourItem = new DigitItem(context);
            minuteItem = new DigitItem(context);
            secondItem = new DigitItem(context);
            subSecondItem = new DigitItem(context);
            lDotItem = new ColonItem(context);
            mDotItem = new ColonItem(context);
            rDotItem = new ColonItem(context);
            // mBgColor fills the whole view. The second color given to setTextColor fills each
            // digit box and colors the colon glyphs.
            int bgColor = Color.parseColor("#ffffff");
            setBgColor(bgColor);
            setTextColor(Color.parseColor("#ffffff"), Color.parseColor("#333333"));
            setTextSize((int) (14 * DisplayUtils.getDensity(getContext())));

            if (mSubSecondEnabled) {
                mSubSecondInterval = 1000;
                for (int i = 0; i < mSubSecondDigits; i++) {
                    mSubSecondInterval /= 10;
                }
            }
        }
    }

    /**
     * This is the method to set background color,用户设置背景色
     *
     * @param bgColor integer color
     */
    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
    }

    /**
     * set the text color and the background color of all items
     *
     * @param textColor text color
     * @param bgColor   bg color
     */
    public void setTextColor(int textColor, int bgColor) {
        // bgColor here is the item color: the digit box fill and the colon glyph color. It is
        // separate from the view background set by setBgColor.
        hourItem.setColor(textColor, bgColor);
        minuteItem.setColor(textColor, bgColor);
        secondItem.setColor(textColor, bgColor);
        subSecondItem.setColor(textColor, bgColor);
        lDotItem.setColor(textColor, bgColor);
        mDotItem.setColor(textColor, bgColor);
        rDotItem.setColor(textColor, bgColor);
    }

    /**
     * set the text size of this chronometer
     *
     * @param textSize integer size
     */
    public void setTextSize(int textSize) {
        // Each item recomputes its own width and height here. Item positions only change in
        // onMeasure, so a new measure pass is needed before the layout reflects the new size.
        hourItem.setTextSize(textSize);
        minuteItem.setTextSize(textSize);
        secondItem.setTextSize(textSize);
        subSecondItem.setTextSize(textSize);
        lDotItem.setTextSize(textSize);
        mDotItem.setTextSize(textSize);
        rDotItem.setTextSize(textSize);
    }

    /**
     * set the padding inside item,the text area need to the edge of item
     *
     * @param x2Pixel x2 pixels
     * @param y2Pixel y2 pixels
     */
    public void setTextPadding(int x2Pixel, int y2Pixel) {
        // Only the digit boxes are changed. Colon padding is set separately through setDotPadding.
        hourItem.setTextPadding(x2Pixel, y2Pixel);
        minuteItem.setTextPadding(x2Pixel, y2Pixel);
        secondItem.setTextPadding(x2Pixel, y2Pixel);
        subSecondItem.setTextPadding(x2Pixel, y2Pixel);
    }

    /**
     * set padding inside dot item
     *
     * @param x2Pixel x2 pixels
     * @param y2Pixel y2 pixels
     */
    public void setDotPadding(int x2Pixel, int y2Pixel) {
        lDotItem.setTextPadding(x2Pixel, y2Pixel);
        mDotItem.setTextPadding(x2Pixel, y2Pixel);
        rDotItem.setTextPadding(x2Pixel, y2Pixel);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each item's left edge is the previous item's right edge, and setLeft uses the item's
        // current width, so the items must be placed in this order.
        hourItem.setLeft(getPaddingLeft());
        hourItem.setTop(getPaddingTop());

        lDotItem.setLeft(hourItem.bounds.right);
        // Centers the colon on the hour box. For example, with an hour top of 0, an hour height of
        // 40 and a colon height of 30, the colon top is 20 - 15 = 5.
        lDotItem.setTop(hourItem.bounds.top + hourItem.bounds.height() / 2.0f - lDotItem.itemHeight / 2.0f);

        minuteItem.setLeft(lDotItem.bounds.right);
        minuteItem.setTop(hourItem.bounds.top);

        mDotItem.setLeft(minuteItem.bounds.right);
        mDotItem.setTop(lDotItem.bounds.top);

        secondItem.setLeft(mDotItem.bounds.right);
        secondItem.setTop(hourItem.bounds.top);

        // The last colon and the sub-second box are only positioned when enabled. When disabled
        // they are also not drawn.
        if (mSubSecondEnabled) {
            rDotItem.setLeft(secondItem.bounds.right);
            rDotItem.setTop(lDotItem.bounds.top);
            subSecondItem.setLeft(rDotItem.bounds.right);
            subSecondItem.setTop(hourItem.bounds.top);
        }

        // Span from the hour box's left edge to the last item's right edge, plus both paddings.
        // For example, with a left padding of 4 and items ending at 104, the span is 100, giving
        // 100 + 4 + 4 = 108 with a right padding of 4.
        float width = ((mSubSecondEnabled ? subSecondItem.bounds.right : secondItem.bounds.right) - hourItem.bounds.left) + getPaddingLeft() + getPaddingRight();
        float height = hourItem.itemHeight + getPaddingTop() + getPaddingBottom();
        // The parent's measure specs are ignored, so the size depends only on the items and this
        // view's padding.
        int measureWidth = MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY);
        int measureHeight = MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 是否用到微妙（毫秒）
     *
     * @param isUse
     */
    public void enableSubSecond(boolean isUse) {
        // One sub-second digit is the default, giving tenths of a second.
        enableSubSecond(isUse, 1);
    }

    /**
     * 是否用到微妙（毫秒）
     *
     * @param mSubSecondEnabled
     * @param digitsCount       显示毫秒的位数，可以取1,2
     */
    public void enableSubSecond(boolean mSubSecondEnabled, int digitsCount) {
        // A count of zero or less becomes 1, and anything above 2 becomes 2. For example, a count
        // of 5 is stored as 2.
        this.mSubSecondEnabled = mSubSecondEnabled;
        this.mSubSecondDigits = digitsCount;
        if (mSubSecondDigits <= 0) {
            mSubSecondDigits = MIN_SUB_SECOND_DIGITS;
        } else if (mSubSecondDigits > MAX_SUB_SECOND_DIGITS) {
            mSubSecondDigits = MAX_SUB_SECOND_DIGITS;
        }

        // The interval is 1000 divided by 10 once per digit: 100 ms for one digit and 10 ms for
        // two. It sets both the tick delay in TimerHandler and the divisor in doDraw.
        if (this.mSubSecondEnabled) {
            mSubSecondInterval = 1000;
            for (int i = 0; i < mSubSecondDigits; i++) {
                mSubSecondInterval /= 10;
            }
        }
    }

    /**
     * The target is absolute epoch milliseconds on the same clock as getNow. A value of zero or
     * less means there is no target, which doDraw treats as finished. This setter does not start
     * the timer.
     */
    public DetailTimerView setFutureTime(long futureTime) {
        this.futureTime = futureTime;
        return this;
    }

    /**
     * 开始计时
     */
    public void startTiming() {
        // The running flag prevents a second self-reposting message chain, which would double the
        // redraw rate.
        if (mHandler != null) {
            if (!running) {
                running = true;
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * 停止计时
     */
    public void stopTiming() {
        if (mHandler != null) {
            // Removing the queued tick ends the loop. A tick already being handled sees running as
            // false and does not repost.
            running = false;
            mHandler.removeMessages(1);
        }
    }

    /**
     * Returns -1 when no target is set. Otherwise it returns the raw difference, which is zero or
     * negative once the target has passed.
     */
    private long getRemainingTime() {
        long ret = -1;
        if (futureTime <= 0) {
            ret = -1;
        } else {
            long now = getNow();
            long diff = futureTime - now;
            ret = diff;
        }
        return ret;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        doDraw(canvas);
    }


    /**
     * 绘制更新
     *
     * @param canvas
     */
    private void doDraw(Canvas canvas) {
        String hourContent = "";         // hour
        String minuteContent = "";         // minute
        String secondContent = "";         // second
        String subSecondContent = "";         // millis

        // For example, 3,725,450 ms gives 1 hour, then 125,450 / 60,000 = 2 minutes, then 5,450 /
        // 1000 = 5 seconds, leaving 450 ms. That remainder shows as 4 with one digit (450 / 100)
        // or 45 with two (450 / 10).
        long duration = getRemainingTime();
        // When the remaining time is zero or less, every field draws as an empty string.
        // onComplete is called on each such draw, not just once, for as long as ticks keep
        // arriving.
        if (duration > 0) {
            long hour = duration / 3600000;
            long minute = (duration - hour * 3600000) / 60000;
            long second = (duration - hour * 3600000 - minute * 60000) / 1000;
            hourContent = String.format(Locale.getDefault(), "%02d", hour);
            minuteContent = String.format(Locale.getDefault(), "%02d", minute);
            secondContent = String.format(Locale.getDefault(), "%02d", second);
            if (mSubSecondEnabled) {
                long subSecond = (duration - hour * 3600000 - minute * 60000 - second * 1000) / mSubSecondInterval;
                // The format is "%1d" or "%2d", which pads with a space rather than a zero. For
                // example, 5 with two digits renders as " 5".
                subSecondContent = String.format(Locale.getDefault(), "%" + mSubSecondDigits + "d", subSecond);
            }

            // The day change is only checked while time remains. Moving nextDayMills forward makes
            // the listener fire once per midnight rather than on every later frame.
            if (getNow() > nextDayMills) {
                nextDayMills = getNextDayMills();
                if (onTimeChangeListener != null) {
                    onTimeChangeListener.onDayChanged();
                }
            }
        } else {
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }
        }

        // The whole view is cleared to the view background before the items are painted on top.
        canvas.drawColor(mBgColor);

        // setContent returns the item itself, so the new text is applied and drawn in one chain.
        hourItem.setContent(hourContent).draw(canvas);

        lDotItem.draw(canvas);

        minuteItem.setContent(minuteContent).draw(canvas);

        mDotItem.draw(canvas);

        secondItem.setContent(secondContent).draw(canvas);

        if (mSubSecondEnabled) {
            rDotItem.draw(canvas);
            subSecondItem.setContent(subSecondContent).draw(canvas);
        }
    }

    public void setOnCompleteListener(OnCompleteListener completeListener) {
        this.onCompleteListener = completeListener;
    }

    /**
     * Every time calculation in this view, including the remaining time and the midnight boundary,
     * reads this single clock.
     */
    public long getNow() {
        return TimeFormaterUtil.getNowTime();
    }

    /**
     * Truncates the current time to midnight in the default time zone and locale calendar, then
     * adds 24 hours.
     */
    public long getNextDayMills() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getNow());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() + 24 * 3600 * 1000;
    }

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting handler so it no longer invalidates a view that has left the
        // window.
        stopTiming();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(visibility == View.VISIBLE){
            startTiming();
        }else{
            stopTiming();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only real changes are forwarded, so setting the same value again does not trigger
        // onVisibilityChanged.
        if(visibility!=getVisibility()){
            super.setVisibility(visibility);
        }
    }

    /**
     * Called from doDraw on every frame where the remaining time is not positive.
     */
    public interface OnCompleteListener {
        public void onComplete();
    }

    /**
     * Called from doDraw when the clock passes the stored local midnight while time still remains.
     */
    public interface OnTimeChangeListener {
        public void onDayChanged();
    }
}
