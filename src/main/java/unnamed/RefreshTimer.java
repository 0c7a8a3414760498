/*
 * Counts down to an end time on a background Timer and reports completion on the main thread.
 * start schedules a TickTask that reads the time from timeProvider, updates now and remaining, and
 * posts tickRunnable to the shared main-thread handler. Once the time passes endTime, the task
 * calls stop and posts the listener's onRefresh.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.ju.android.common.config.EnvConfig;

import java.util.Timer;
import java.util.TimerTask;

// 刷新定时器
public class RefreshTimer {
    // 结束时间
    public long endTime;
    // 设定的间隔时间(毫秒)
    private long interval = 1000;
    // 触发间隔精确度  default:0.1 max:1 min:0, (0,1]
    private float precision = 0.1f;
    // 记录定时器中当前的时间
    public long now;
    // 剩余毫秒数
    public long remaining;
    // 后台做计时逻辑
    private Timer timer;
    // 刷新logic放在主线程
    public static Handler handler;
    /**
     * Posted on each tick while a listener is set; its body only checks the listener.
     */
    public Runnable tickRunnable;
    private boolean running = false;
    public RefreshListener listener;
    public TimeProvider timeProvider = new TimeProvider();


    /**
     * Throws for a precision outside (0,1]; the tick period is interval times precision.
     */
    public RefreshTimer(Context context, long endTime, long interval, float precision,
                        RefreshListener refreshListener) {
        this.endTime = endTime;
        this.listener = refreshListener;
        this.interval = interval;
        if (precision <= 0 || precision > 1) {
            throw new RuntimeException("precision must fit with (0,1] ");
        }
        this.precision = precision;
        // The static main-thread handler is created by the first instance and shared by all later
        // ones.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public RefreshTimer(Context context, long endTime, RefreshListener refreshListener) {
        this(context, endTime, 1000, 0.1f, refreshListener);

    }


    /**
     * Guarded by running, so repeated calls schedule one task; a new Timer is made after stop
     * because a cancelled Timer cannot schedule again.
     */
    public synchronized void start() {
        if (!running) {
            running = true;
            if (timer == null) {
                timer = new Timer();
            }

            if (tickRunnable == null) {
                tickRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                    }
                };
            }
            // Ticks begin at once and repeat every interval times precision milliseconds, e.g.
            // 1000 times 0.1 gives 100 ms; the long cast drops any fraction.
            timer.scheduleAtFixedRate(new TickTask(), 0, (long) (interval * precision));
        }
    }

    /**
     * Also clears listener and tickRunnable, so ticks already posted to the handler find no
     * listener and do nothing.
     */
    public synchronized void stop() {
        running = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        listener = null;
        tickRunnable = null;
    }

    /**
     * Runs on the Timer thread; an endTime of 0 or less never finishes, so ticking goes on until
     * stop is called.
     */
    class TickTask extends TimerTask {
        @Override
        public void run() {
            // 获取当前时间
            now = timeProvider.currentTime();

            // 如果当前时间已经超过预设的结束时间, 直接停止计时器触发倒计时结束
            if (endTime > 0 && now > endTime) {
                // stop() 会清空 listener, 先保存下来
                final RefreshListener finishListener = listener;
                stop();
                if (finishListener != null) {
                    // onRefresh runs on the main thread, after the timer has already been stopped.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            finishListener.onRefresh();
                        }
                    });
                }
                return;
            }
            // 还在倒计时过程中, 实时返回剩余时间
            remaining = endTime - now;
            if (listener != null && tickRunnable != null) {
                handler.post(tickRunnable);
            }
        }
    }

    /**
     * Uses device time when EnvConfig.useLocalTime is set, otherwise server time.
     */
    public static class TimeProvider {
        public long currentTime() {
            return EnvConfig.useLocalTime ? System.currentTimeMillis()
                    : ServerTimeSynchronizer.currentServerTime();
        }
    }
}
