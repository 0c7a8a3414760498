/*
 * Counts down to an end time by polling a clock on a java.util.Timer thread and delivering
 * callbacks on the main thread through a shared Handler. On each poll, once the clock passes
 * endTime, it stops itself and fires onTimeOut; before that, it posts a tick with the remaining
 * milliseconds, or the current time when endTime is not positive. The poll period is
 * intervalMillis times precision, 100 ms by default. stop cancels the timer and drops the
 * listener, so a stopped counter started again polls but no longer calls back.
 */
package com.taobao.ju.android.homepage.support.newitem;

import com.taobao.ju.android.utils.time.TimeCounterListener;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 开售提醒用的简单计数器 desc :
 */
public class SimpleTimeCounter {

  private long intervalMillis = 1000;
  private float precision = 0.1f;// 精度 (0,1]
  private Timer timer;
  private boolean running = false;//是否正在运行

  /**
   * Static and bound to the main looper, created by the first instance and shared by all, so every
   * callback runs on the UI thread.
   */
  private static Handler mainHandler;

  long endTime;
  long remainingTime; //剩余ms
  long currentTime;
  private TimeProvider timeProvider = new TimeProvider();

  TimeCounterListener listener;
  private Runnable tickRunnable;

  public SimpleTimeCounter(Context context, long endTime, long intervalMillis, float precision, TimeCounterListener listener) {
    super();
    this.endTime = endTime;
    this.listener = listener;
    this.intervalMillis = intervalMillis;
    // Values such as 0 or 1.5 throw before any field after this is set.
    if (precision <= 0 || precision > 1) {
      throw new RuntimeException("precision must fit with (0,1] ");

    }
    this.precision = precision;
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }

  }

  public SimpleTimeCounter(Context context, long endTime, TimeCounterListener listener) {
    // Defaults give 1000 × 0.1 = 100 ms between polls.
    this(context, endTime, 1000, 0.1f, listener);
  }

  public synchronized void start() {
    // A second start while running is ignored, so only one polling task is ever scheduled.
    if (running) {
      return;
    }
    running = true;
    if (timer == null) {
      timer = new Timer();
    }
    if (tickRunnable == null) {
      tickRunnable = new Runnable() {
        @Override
        public void run() {

          if (listener != null) {
            // An endTime of zero or less selects count-up mode, where ticks report the current
            // time instead of the remaining time.
            if (endTime <= 0) {
              listener.onTimeTick(SimpleTimeCounter.this.currentTime);
            } else {
              listener.onTimeTick(SimpleTimeCounter.this.remainingTime);
            }
          }

        }
      };
    }

    // First poll runs at once. The period is truncated to a long, and it must come to at least 1
    // ms, or the Timer rejects it.
    timer.scheduleAtFixedRate(new SimpleTimerTask(), 0, (long) (intervalMillis * precision));
  }

  public synchronized void stop() {
    running = false;
    if (timer != null) {
      // Cancelling from inside the timer's own task is allowed; the running poll finishes, and no
      // more are scheduled.
      timer.cancel();
      timer = null;
    }
    listener = null;
    tickRunnable = null;

  }

  class SimpleTimerTask extends TimerTask {

    @Override
    public void run() {
      currentTime = timeProvider.getCurrentTime();
      // With endTime of zero or less, this never times out and keeps ticking until stop.
      if (endTime > 0 && currentTime > endTime) {
        // stop() clears the listener, so keep it for the time-out callback
        final TimeCounterListener timeOutListener = listener;
        stop();
        if (timeOutListener != null) {
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              timeOutListener.onTimeOut();
            }
          });

        }
      } else {
        // In count-up mode this value is negative and the tick ignores it.
        remainingTime = endTime - currentTime;
        if (listener != null && tickRunnable != null) {
          // The same runnable is posted each time and reads remainingTime when it runs, so it may
          // show a newer value than this poll computed.
          mainHandler.post(tickRunnable);
        }

      }
    }
  }

  /**
   * The provider is read on every poll, so a new one takes effect from the next poll.
   */
  public void setTimeProvider(TimeProvider timeProvider) {
    this.timeProvider = timeProvider;
  }

  public static class TimeProvider {
    public long getCurrentTime() {
      // A global flag picks the device clock over the synchronized server clock.
      if (EnvConfig.useLocalTime) {
        return System.currentTimeMillis();
      } else {
        return ServerTimeSynchronizer.getLocalServTime();
      }
    }
  }

}
