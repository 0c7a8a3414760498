/*
 * Shows a countdown as a prefix plus hh:mm:ss and calls an OnTimeoutListener when the countdown
 * ends. Each startTimer overload sets the deadline and the remaining time. doStartTimer then
 * builds a CountDownTimer from the remaining time if none exists and starts it, and every
 * one-second tick stores the time left and rewrites the text. stopTimer cancels and drops the
 * timer, which also happens when the view leaves the window, so a later start builds a new timer
 * from the current remaining time.
 */
package com.taobao.ju.android.common.jui.textview;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.taobao.ju.android.common.R;

public class TimerTextView extends AppCompatTextView {

    private static final int INIT_DEADLINE_MINUT = 30;
    String mPrefix;
    private CountDownTimer mCdTimer;
    /**
     * Absolute deadline in epoch milliseconds; it is null until a startTimer overload runs, so
     * getDeadLineTime must not be called before then.
     */
    private Long mDeadLineTime;
    Long mlRemainTime;
    private boolean mIsTimerStarted;
    OnTimeoutListener mTimeoutListener;

    public TimerTextView(Context context) {
        super(context);
        init();
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPrefix = getResources().getString(R.string.jhs_jui_timer_textview_remain_time_prefix);
    }

    private void setRemainDeadLineTime(int hours, int minuts, int seconds) {
        long now = System.currentTimeMillis();
        // For example, 1 hour, 2 minutes and 5 seconds give 3725 * 1000 = 3,725,000 ms.
        long length = (hours*60*60 + minuts*60 + seconds) * 1000;

        setText(String.format(mPrefix, formatRemain(length)));

        mDeadLineTime = now + length;
        mlRemainTime = length;
    }

    public void setPrefix(String prefix) {
        this.mPrefix = prefix;
    }

    /**
     * 默认设置剩余半小时结束
     */
    public void startTimer() {
        // 30 minutes, so the deadline is 1,800,000 ms from now.
        startTimer(0, INIT_DEADLINE_MINUT, 0);
    }

    /**
     * The argument is stored as the deadline timestamp in ms; the countdown length is the time
     * left until it.
     */
    public void startTimer(long DeadLineTime) {
        this.mDeadLineTime = DeadLineTime;
        // A deadline 90,000 ms ahead leaves 90,000 ms to count down; a deadline that has already
        // passed gives zero or less.
        this.mlRemainTime = DeadLineTime - System.currentTimeMillis();

        doStartTimer();
    }

    public void startTimer(int hours, int minuts, int seconds) {
        setRemainDeadLineTime(hours, minuts, seconds);
        doStartTimer();
    }

    private void doStartTimer() {
        if (mCdTimer == null) {
            mCdTimer = new CountDownTimer(mlRemainTime, 1000) {
                @Override
                public void onTick(long leftTimeInMilliseconds) {
                    mlRemainTime = leftTimeInMilliseconds;
                    setText(mPrefix + formatRemain(mlRemainTime));
                }

                @Override
                public void onFinish() {
                    if (mTimeoutListener != null) {
                        mTimeoutListener.onTimeout();
                    }
                }
            };

            mIsTimerStarted = false;
        }

        if (!mIsTimerStarted) {
            mCdTimer.start();
        }
    }

    /**
     * @return 时间戳
     */
    public long getDeadLineTime() {
        return mDeadLineTime;
    }

    public long getRemainTime() {
        return mlRemainTime;
    }

    public void stopTimer() {
        if (mCdTimer != null) {
            mCdTimer.cancel();
            mCdTimer = null;
        }
    }

    String formatRemain(long ms) {
        // 3,725,000 ms gives 1 h, 2 min and 5 s, shown as "01:02:05"; hours are not wrapped, so 25
        // hours shows as "25:00:00".
        long second = ms / 1000 % 60;
        long minute = ms / 1000 / 60 % 60;
        long hour = ms / 1000 / 60 / 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here keeps ticks from rewriting the text, and the timeout from firing, after
        // the view is detached.
        stopTimer();
    }


    // ************************************************************* //
//                          Timeout                                  //
// ************************************************************* //
    public void setOnTimeoutListener(OnTimeoutListener listener) {
        // A null listener is rejected; with no listener set, the countdown still ends but nothing
        // is notified.
        if (listener == null)
            throw new NullPointerException("OnTimeoutListener is null");

        mTimeoutListener = listener;
    }


    public static interface OnTimeoutListener {
        void onTimeout();
    }
}
