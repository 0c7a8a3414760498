/*
 * Shows a countdown to an end time as up to three two-digit blocks for hours, minutes and seconds,
 * with colon blocks between them, drawn directly on the canvas. startTiming stores the end time
 * and starts a handler loop. Once a second the loop reads the server time, or the device clock
 * when that reads zero, recomputes the remaining milliseconds and requests a redraw. onDraw splits
 * that value into fields, and onMeasure places the visible blocks left to right and sizes the view
 * to fit them. When the remaining time reaches zero the loop stops and the completion listener is
 * called.
 */
package com.taobao.ju.android.common.jui.textview.CountDownView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.ju.android.providers.TimeBridge;

import java.util.Locale;

/**
 * @function 显示倒计时的自定义控件
 */
public class CountDownView extends View {

    private TimeItem hourTimeItem;
    private TimeItem minuteTimeItem;
    private TimeItem secondTimeItem;
    private ColonItem hourColonItem;
    private ColonItem minuteColonItem;

    /**
     * These flags keep one rule: a shown hour block always implies a shown minute block.
     * enableHourItem(true) also turns minutes on, and enableMinuteItem(false) also turns hours
     * off; initMinuteTimeItem depends on this.
     */
    private boolean hourNeeded = true;
    private boolean minuteNeeded = true;

    /**
     * running gates the tick loop, and remainingTime is the millisecond value onDraw shows.
     * endTime and nowServerTime are epoch milliseconds.
     */
    boolean running = false;
    long remainingTime = 0;
    long endTime = 0;
    long nowServerTime = 0;

    /**
     * Built with no looper argument, so it is tied to the thread that creates the view. Message
     * code 1 is the only code used, and each one is a tick.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            CountDownView.this.invalidate();
            if (running) {
                // The next tick is queued before the end check. After the countdown ends or
                // stopTiming clears running, one more tick still arrives; it only invalidates, and
                // then the loop stops.
                mHandler.sendEmptyMessageDelayed(1, 1000);
                nowServerTime = TimeBridge.getNowServerTime();
                if (nowServerTime == 0) {
                    nowServerTime = System.currentTimeMillis();
                }
                remainingTime = endTime - nowServerTime;

                // Example: endTime 10,000 and server time 10,400 give -400. running is cleared,
                // the listener is called, and remainingTime is pinned to 0, so onDraw draws
                // nothing.
                if (remainingTime <= 0) {
                    running = false;
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete();
                    }
                    remainingTime = 0;
                }
            }
        }

    };

    OnCompleteListener onCompleteListener;

    public CountDownView(Context context) {
        super(context);
        init(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        hourTimeItem = new TimeItem(context);
        minuteTimeItem = new TimeItem(context);
        secondTimeItem = new TimeItem(context);
        hourColonItem = new ColonItem(context);
        minuteColonItem = new ColonItem(context);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Order matters here: the minute positions read the hour colon's bounds, and the second
        // position reads the minute colon's bounds, so each block must be placed before the next.
        initHourTimeItem();
        initMinuteTimeItem();
        initSecondTimeItem();

        // The measure specs are ignored. The width is the sum of the visible blocks' widths, and
        // the height is the tallest block's height.
        setMeasuredDimension((int) (width()), (int) maxHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: 3,725,000 ms gives hour 1, minute 2 and second 5, drawn as "01", "02" and "05".
        // An hour count of 100 or more prints with three digits. The minute value is always the
        // remainder after whole hours, even when the hour block is hidden.
        if (remainingTime > 0) {
            long hour = remainingTime / (60 * 60 * 1000);
            long minute = (remainingTime - hour * 60 * 60 * 1000) / (60 * 1000);
            long second = (remainingTime - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;

            String hourString = String.format(Locale.getDefault(), "%02d", hour);
            String minuteString = String.format(Locale.getDefault(), "%02d", minute);
            String secondString = String.format(Locale.getDefault(), "%02d", second);

            if (hourNeeded) {
                hourTimeItem.setContent(hourString);
                hourTimeItem.draw(canvas);
                hourColonItem.draw(canvas);
            }

            if (minuteNeeded) {
                minuteTimeItem.setContent(minuteString);
                minuteTimeItem.draw(canvas);
                minuteColonItem.draw(canvas);
            }

            secondTimeItem.setContent(secondString);
            secondTimeItem.draw(canvas);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // Pending ticks are removed first so that only one loop runs when the view is
            // reattached while still running.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending ticks are dropped; running stays true, so onAttachedToWindow resumes
        // the loop.
        mHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    public void startTiming(long endTime) {
        // The call is ignored while a countdown is running or when endTime is not positive.
        if (endTime > 0 && !running) {
            this.endTime = endTime;
            nowServerTime = TimeBridge.getNowServerTime();
            if (nowServerTime == 0) {
                nowServerTime = System.currentTimeMillis();
            }
            remainingTime = this.endTime - nowServerTime;
            // The first tick is posted before running is set. When this is called on the handler's
            // thread, that tick runs only after the method returns, so it sees running as true.
            mHandler.sendEmptyMessage(1);
            running = true;
        }
    }

    public void stopTiming() {
        // Only the flag changes. remainingTime keeps its last value, so the last drawn time stays
        // on screen.
        this.running = false;
    }

    public void clear() {
        this.running = false;
        // The listener is dropped too, so a countdown cleared here never reports completion.
        this.onCompleteListener = null;
    }

    public void setRemainingTime(long remainingTime) {
        // Non-positive values are ignored. No redraw is requested, and a running loop overwrites
        // the value on its next tick.
        if (remainingTime > 0) {
            this.remainingTime = remainingTime;
        }
    }

    /**
     * Item初始化函数
     */
    private void initHourTimeItem() {
        if (hourNeeded) {
            hourTimeItem.setLeft(0);
            hourColonItem.setLeft(hourTimeItem.width);
        }
    }

    private void initMinuteTimeItem() {

        if (minuteNeeded) {
            if (hourNeeded) {
                minuteTimeItem.setLeft(hourColonItem.bounds.right);
                minuteColonItem.setLeft(minuteTimeItem.bounds.right);
            } else {
                minuteTimeItem.setLeft(0);
                minuteColonItem.setLeft(minuteTimeItem.width);
            }
        }


    }

    private void initSecondTimeItem() {
        if (minuteNeeded) {
            secondTimeItem.setLeft(minuteColonItem.bounds.right);
        }else{
            secondTimeItem.setLeft(0);
        }
    }

    /**
     * Width 计算函数
     */
    private float minSecondWidth() {
        return secondTimeItem.width;
    }

    private float minuteViewWidth() {
        return minuteTimeItem.width + minuteColonItem.width;
    }

    private float hourViewWidth() {
        return hourTimeItem.width + hourColonItem.width;
    }

    /**
     * Adds the block and colon widths of each visible unit. The seconds block has no trailing
     * colon.
     */
    private float width() {

        float width = 0;

        if (hourNeeded) {
            width += hourViewWidth();
        }

        if (minuteNeeded) {
            width += minuteViewWidth();
        }

        width += minSecondWidth();

        return width;
    }

    /**
     * Height 计算函数
     */
    private float maxHeight() {
        // Heights of hidden blocks are still counted, so hiding hours or minutes does not reduce
        // the measured height.
        float maxHeight = hourTimeItem.height;
        if (hourColonItem.height > maxHeight) {
            maxHeight = hourColonItem.height;
        }

        if (minuteTimeItem.height > maxHeight) {
            maxHeight = minuteTimeItem.height;
        }

        if (minuteColonItem.height > maxHeight) {
            maxHeight = minuteColonItem.height;
        }

        if (secondTimeItem.height > maxHeight) {
            maxHeight = secondTimeItem.height;
        }

        return maxHeight;
    }

    public void setTextSize(int textSize) {
        hourTimeItem.setTextSize(textSize);
        minuteTimeItem.setTextSize(textSize);
        secondTimeItem.setTextSize(textSize);
        hourColonItem.setTextSize(textSize);
        minuteColonItem.setTextSize(textSize);
    }

    /**
     * Applies only to the three time blocks; the colon blocks have their own padding setters
     * below.
     */
    public void setTimeVPadding(int vPadding) {

        hourTimeItem.setvPadding(vPadding);
        minuteTimeItem.setvPadding(vPadding);
        secondTimeItem.setvPadding(vPadding);
    }

    public void setTimeHPadding(int hPadding) {
        hourTimeItem.sethPadding(hPadding);
        minuteTimeItem.sethPadding(hPadding);
        secondTimeItem.sethPadding(hPadding);
    }

    public void setColonVPadding(int vPadding) {
        hourColonItem.setvPadding(vPadding);
        minuteColonItem.setvPadding(vPadding);
    }

    public void setColonHPadding(int hPadding) {
        hourColonItem.sethPadding(hPadding);
        minuteColonItem.sethPadding(hPadding);
    }

    public void setTimeBackgroundStyle(Paint.Style style) {
        hourTimeItem.setBgPaintStyle(style);
        minuteTimeItem.setBgPaintStyle(style);
        secondTimeItem.setBgPaintStyle(style);
    }

    /**
     * Item显示与否设置函数
     */
    public void enableHourItem(boolean isEnable) {
        // Neither enable method requests a new layout.
        if (isEnable) {
            hourNeeded = isEnable;
            minuteNeeded = isEnable;
        } else {
            hourNeeded = isEnable;
        }
    }

    public void enableMinuteItem(boolean isEnable) {
        if (isEnable) {
            minuteNeeded = isEnable;
        } else {
            hourNeeded = isEnable;
            minuteNeeded = isEnable;
        }
    }

    /**
     * 倒计时结束事件监听器
     */
    public interface OnCompleteListener {
        void onComplete();
    }

    @Override
    public void setBackgroundColor(int bgColor) {
        hourTimeItem.setBgColor(bgColor);
        minuteTimeItem.setBgColor(bgColor);
        secondTimeItem.setBgColor(bgColor);

    }

}
