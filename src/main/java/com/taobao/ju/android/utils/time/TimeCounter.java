package com.taobao.ju.android.utils.time;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.ju.android.utils.TimeUtil;

import java.util.Timer;
import java.util.TimerTask;

public class TimeCounter {
    /**long count down interval
     * 倒计时间隔*/
    private long tickIntervalMs = 1000;
    /**time of now if you want to timed*/
    long currentTime = 0;
    /**remaining time given to user: timeout time minus current time*/
    long remainingTime;
    /**absolute time at which counting ends;
     * zero or less means no timeout, ticks then report the current time*/
    long timeoutMillis;
    /**callback in here*/
    TimeCounterListener listener;
    /**timer for schedule ticktask*/
    private Timer timer;
    /**ticktask runnable，in mainthread execute*/
    private Runnable tickRunnable;
    /**mainthread handler for post runnable
     * 主线程*/
    private static Handler mainHandler;

    /**
     * 计时周期相对于间隔的比例，取值 (0,1]
     */
    private float precision = 0.1f;
    /**
     * Guards start() so a second call does not schedule another TickTask on the same timer.
     */
    private boolean running = false;

    /**
     * 获取时间的委托
     */
    private DefaultTimeProvider timeProvider = new DefaultTimeProvider();

    /**
     * 获取时间的委托
     */
    public static class DefaultTimeProvider {
        /**
         * 获取当前时间用于计算
         */
        public long getCurrentTime() {
            return TimeUtil.getNowTime();
        }
    }

    /**
     * set a time provider
     */
    public void setTimeProvider(DefaultTimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    /**
     * a timeconter that only has timeout millis
     */
    public TimeCounter(Context context, long timeoutMillis, TimeCounterListener listener) {
        // Defaults of a 1000 ms interval and 0.1 precision make the timer poll every 100 ms.
        this(context, timeoutMillis, 1000, 0.1f, listener);
    }

    /**
     * 构造器
     *
     * @param precision       必须大于0并且小于等于1
     */
    public TimeCounter(Context context, long timeoutMillis, long ticksIntervalMs, float precision, TimeCounterListener listener) {
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
        this.tickIntervalMs = ticksIntervalMs;
        // Precision scales the polling period; outside (0,1] it would poll slower than the
        // interval or never.
        if (precision <= 0 || precision > 1) {
            throw new RuntimeException("precision must fit with (0,1] ");
        }
        this.precision = precision;
        // The handler is static and shared by all instances; it is bound to the main looper, so
        // callbacks reach the main thread whichever thread builds the counter.
        if (null == mainHandler) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * start ticking if not running yet
     */
    public synchronized void start() {
        if (!running) {
            running = true;
            // stop() cancels and drops the timer, and a cancelled Timer cannot be rescheduled, so
            // restarting needs a new one.
            if (timer == null) {
                timer = new Timer();
            }
            if (tickRunnable == null) {
                // Reads the fields when it runs on the main thread, so it reports the latest
                // polled value, not the value at post time.
                tickRunnable = new TickNotifier(this);
            }
            // Period is tickIntervalMs * precision, truncated: 1000 * 0.1 gives 100 ms, so
            // onTimeTick fires about ten times per interval. A product below 1 truncates to 0,
            // which Timer rejects.
            timer.scheduleAtFixedRate(new TickTask(), 0, (long) (tickIntervalMs * precision));
        }
    }

    /**
     * just stop it
     */
    public synchronized void stop() {
        // Ticks already posted to the main thread then find a null listener and do nothing.
        running = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        this.listener = null;
        this.tickRunnable = null;
    }

    class TickTask extends TimerTask {

        @Override
        public void run() {
            currentTime = timeProvider.getCurrentTime();
            // 已超时
            if (timeoutMillis > 0 && currentTime > timeoutMillis) {
                // stop() clears the listener, keep it for the timeout callback
                final TimeCounterListener timeoutListener = listener;
                //remember that stop timer to avoid any conflict
                stop();
                // Cancelling the timer from inside its own task makes this the last run, so
                // onTimeOut is posted at most once.
                if (timeoutListener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            timeoutListener.onTimeOut();
                        }
                    });
                }

            } else {
                // 未超时，通知一次tick
                remainingTime = timeoutMillis - currentTime;
                if (null != listener && null != tickRunnable) {
                    mainHandler.post(tickRunnable);
                }

            }
        }
    }
}
