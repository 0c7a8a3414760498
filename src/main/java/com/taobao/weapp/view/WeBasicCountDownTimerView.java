/*
 * Shows a countdown as three two-digit cells for hours, minutes and seconds, each on a rounded
 * coloured background, separated by two colon labels. getTimer lazily builds a HandlerTimerUtils
 * with a 1000 ms interval whose Runnable calls updateCountDownViewTime. That method asks
 * getLastTime for the target time minus the engine's server time and writes the digits. The target
 * comes from setFurtureTime in milliseconds or from setyyyyMMddHHmmssFurtureTime as a parsed
 * string. The timer is started on attach and when the window turns visible, and stopped on detach
 * or when the window is hidden.
 */
package com.taobao.weapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.view.ext.HandlerTimerUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WeBasicCountDownTimerView extends LinearLayout {

    /**
     * Digit text and the container background both default to white. The window colour, red by
     * default, paints the digit backgrounds and the colon text.
     */
    private int mBackGroundColor = Color.WHITE, mTextColor = Color.WHITE, mWindowColorColor = Color.RED;
    private float mTextSize = 40;
    private final static int RADIUS = 10;
    /**
     * A single drawable is the background of all three digit cells, so changing its paint colour
     * in setWindowColor recolours every cell at once.
     */
    private ShapeDrawable shapeDrawable;
    final static private int PADDING = 5;

    private HandlerTimerUtils mTimer;
    private TextView time1, time3, time5, separatorText1, separatorText2;
    private LinearLayout linearText;
    public final static LayoutParams WRAP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    public final static LayoutParams MATCH = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    /**
     * Absolute target time in epoch milliseconds. A value of zero or less means no target, and
     * getLastTime then returns 0.
     */
    private long furtureTime;
    private SimpleDateFormat furtureTimeFormat;//时间格式
    private CountDownTimerListener mCountDownTimerListener = null;//回调接口
    /**
     * Set to true after onTimerDidEnd fires and not cleared here, so the end callback runs at most
     * once per view.
     */
    private boolean isFirst = false;
    private WeAppEngine mWeAppEngine;

    //时间到监听
    public interface CountDownTimerListener {
        public void onTimerDidEnd();
    }

    public WeBasicCountDownTimerView(Context context, WeAppEngine engine) {
        super(context);
        this.mWeAppEngine = engine;
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setOrientation(LinearLayout.VERTICAL);
        // Every child view is built here, and the setters below rely on those fields already being
        // non-null.
        initShow();
    }

    //UI布局
    public void initShow() {
        linearText = new LinearLayout(this.getContext());
        linearText.setGravity(Gravity.CENTER_VERTICAL);
        linearText.setOrientation(LinearLayout.HORIZONTAL);
        linearText.setLayoutParams(MATCH);
        linearText.setBackgroundColor(mBackGroundColor);

        /**
         * 圆角
         */
        float[] outerR = new float[]{RADIUS, RADIUS, RADIUS, RADIUS, RADIUS, RADIUS, RADIUS, RADIUS};
        // Eight values give an x/y radius pair for each of the four corners, all 10 px. The null
        // inner arguments make the shape a solid rounded rectangle.
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        shapeDrawable = new ShapeDrawable(rr);
        shapeDrawable.getPaint().setColor(mWindowColorColor);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);

        // shapeDrawable must already exist at this point, because each digit cell takes it as its
        // background.
        time1 = createTimeTextView();
        time3 = createTimeTextView();
        time5 = createTimeTextView();
        separatorText1 = createSTextView();
        separatorText2 = createSTextView();

        linearText.addView(time1, MATCH);
        linearText.addView(separatorText1, MATCH);
        linearText.addView(time3, MATCH);
        linearText.addView(separatorText2, MATCH);
        linearText.addView(time5, MATCH);
        addView(linearText, WRAP);
        // In the layout editor preview no timer or date format is created here.
        if (!isInEditMode()) {
            mTimer = getTimer();
            // Expects exactly 14 digits with no separators: a 4-digit year, then two digits each
            // for month, day, hour, minute and second, read in the device's default time zone.
            furtureTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        }
    }

    //单个时数据的自定义
    private TextView createTimeTextView() {
        // Each cell starts as "00" on a single line and is cut with an ellipsis if it overflows.
        TextView tv = new TextView(this.getContext());
        tv.setBackgroundDrawable(shapeDrawable);
        tv.setPadding(2, 2, 2, 2);
        tv.setTextSize(mTextSize);
        tv.setTextColor(mTextColor);
        tv.setText("00");
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine();
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(WRAP);
        return tv;
    }

    //间隔符：
    private TextView createSTextView() {
        TextView tv = new TextView(this.getContext());
        tv.setPadding(PADDING, PADDING, PADDING, PADDING);
        tv.setTextSize(mTextSize);
        tv.setText(":");
        tv.setTextColor(mWindowColorColor);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine();
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(WRAP);
        return tv;
    }

    public void setmBackGroundColor(int backGroundColor) {
        this.mBackGroundColor = backGroundColor;
        linearText.setBackgroundColor(mBackGroundColor);
    }

    public void setTextColor(int color) {
        this.mTextColor = color;
        time1.setTextColor(mTextColor);
        time3.setTextColor(mTextColor);
        time5.setTextColor(mTextColor);
    }

    public void setTextSize(float size) {
        this.mTextSize = size;
        time1.setTextSize(mTextSize);
        time3.setTextSize(mTextSize);
        time5.setTextSize(mTextSize);
        separatorText1.setTextSize(mTextSize);
        separatorText2.setTextSize(mTextSize);
    }

    public void setWindowColor(int Color) {
        this.mWindowColorColor = Color;
        shapeDrawable.getPaint().setColor(mWindowColorColor);
        time1.setBackgroundDrawable(shapeDrawable);
        time3.setBackgroundDrawable(shapeDrawable);
        time5.setBackgroundDrawable(shapeDrawable);
        separatorText1.setTextColor(mWindowColorColor);
        separatorText2.setTextColor(mWindowColorColor);
    }

    /**
     * Lazily creates the shared timer, so initShow and the lifecycle callbacks all start and stop
     * the same instance. Each tick runs updateCountDownViewTime.
     */
    public HandlerTimerUtils getTimer() {
        if (mTimer == null) {
            mTimer = new HandlerTimerUtils(1000L/* 1 second */, new Runnable() {
                @Override
                public void run() {

                    updateCountDownViewTime();
                }
            });
        }
        return mTimer;
    }

    public long getFurtureTime() {
        return furtureTime;
    }

    //倒计时单位ms
    public void setFurtureTime(long furtureTime) {
        this.furtureTime = furtureTime;
    }

    public void setListener(CountDownTimerListener listener) {
        this.mCountDownTimerListener = listener;
    }

    public void releaseListener() {
        this.mCountDownTimerListener = null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    private void adjustFontSizeForWidth(int width) {
    }

    /**
     * Sets the size in raw pixels, whereas setTextSize uses the default scaled unit.
     */
    private void setFontSizeForTimer(float height) {
        time1.setTextSize(TypedValue.COMPLEX_UNIT_PX, height);
        time3.setTextSize(TypedValue.COMPLEX_UNIT_PX, height);
        time5.setTextSize(TypedValue.COMPLEX_UNIT_PX, height);
        separatorText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, height);
        separatorText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, height);
    }

    //设置结束时间字符串
    public void setyyyyMMddHHmmssFurtureTime(String furtureTimeStr) {
        // If parsing throws, the target stays 0. The view then shows 00:00:00 and the end listener
        // never fires, because getLastTime returns 0, which is not negative.
        long futureTime = 0L;
        try {
            Date localDate = furtureTimeFormat.parse(furtureTimeStr);
            futureTime = localDate.getTime();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.furtureTime = futureTime;
    }

    //剩余时间
    public long getLastTime() {

        // Returns 0 when there is no target, no engine or no time adapter. It turns negative once
        // the server time passes the target.
        long result = 0L;
        if (furtureTime > 0 && mWeAppEngine != null && mWeAppEngine.getTimeAdapter() != null) {
            long serverTime = mWeAppEngine.getTimeAdapter().getServerTime();
            result = furtureTime - serverTime;
        }
        return result;
    }

    public void updateCountDownViewTime() {

        long lastTime = getLastTime();
        int hourTen = 0, hourGe = 0, minuteTen = 0, minuteGe = 0, secondTen = 0, secondGe = 0;

        if (lastTime >= 0) {
            // Worked example: 3,723,000 ms gives hour 1, minute (3,723,000 − 3,600,000) / 60,000 =
            // 2 and second (123,000 − 120,000) / 1000 = 3, displayed as 01, 02 and 03.
            long hour = lastTime / (3600 * 1000);
            //获取分钟
            long minute = (lastTime - hour * 60 * 60 * 1000) / (60 * 1000);
            //获取秒
            long second = (lastTime - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
            // Each cell holds only two digits, so 100 hours or more is clamped to 99:59:59.
            if (hour >= 100) {
                hour = 99;
                minute = 59;
                second = 59;
            }
            hourTen = (int) (hour / 10);
            hourGe = (int) (hour % 10);
            minuteTen = (int) (minute / 10);
            minuteGe = (int) (minute % 10);
            secondTen = (int) (second / 10);
            secondGe = (int) (second % 10);
        } else {
            //倒计时结束
            if (mCountDownTimerListener != null && !isFirst) {
                mCountDownTimerListener.onTimerDidEnd();
                isFirst = true;
            }
        }

        // The cells are rewritten on every tick, including after the end, so they keep showing 00.
        if (time1 != null) {
            time1.setText("" + hourTen + hourGe);
        }

        if (time3 != null) {
            time3.setText("" + minuteTen + minuteGe);
        }

        if (time5 != null) {
            time5.setText("" + secondTen + secondGe);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getTimer().start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getTimer().stop();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (mTimer != null) {
            // 0 is View.VISIBLE, so the countdown pauses while the window is hidden and resumes
            // when it is shown again.
            if (visibility == 0) {
                mTimer.start();
            } else {
                mTimer.stop();
            }
        }
    }
}
