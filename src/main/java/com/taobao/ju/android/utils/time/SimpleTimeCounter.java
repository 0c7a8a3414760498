/*
 * Runs a periodic clock on a java.util.Timer thread and reports it on the main thread through
 * TimeCounterListener. start() schedules SimpleTimerTask every tickInterval*precision ms. Each run
 * reads the time from the TimeProvider into curT and, when endTime is positive, computes remainT =
 * endTime - curT. Results are posted to a main-looper Handler shared by all instances, where
 * mOnTickRunnable passes curT for an open-ended count (endTime <= 0) or remainT for a countdown.
 * Once curT passes a positive endTime, the counter stops itself and posts onTimeOut. stop()
 * cancels the timer and drops the listener, so callers must call it when done.
 */
package com.taobao.ju.android.utils.time;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.ju.android.utils.TimeFormaterUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 需要特别注意的是: 
 * 此SimpleTimeCounter的核心是一个Timer
 * 所以在使用时，自己和外部调用者都要一起关注此类的Lifecycle  请在适当的时候调用Stop()
 */

public class SimpleTimeCounter {
    private Timer timer;
    private long tickInterval = 1000L;
    private float precision = 0.1f;//(0,1]
    private boolean isRunning = false;
    public long endTime;
    public static Handler handler;


    public long curT;
    public long remainT;

    public TimeCounterListener listener;
    public Runnable mOnTickRunnable;


    /**
     * 假设 Precision=0.1f， EndTime = 6000 即6秒， TickInterval=1000。
     * 则 此Time的算法大概如下：
     *    TimerTask 每（1000 * 0.1）执行一次， 获取time=TimeProvider.getCurrentTime()
     *   若 EndTime > 0 且 time > EndTime
     *     ---> listener.onTimeOut  并stop
     *
     *   若 EndTime <= 0 ,且为正向计时
     *      ---> onTimeTick(time)
     *
     * @param cxt
     * @param endtime ms
     * @param tickInterval
     * @param precision
     * @param listener
     */
    public SimpleTimeCounter(Context cxt, long endtime, long tickInterval, float precision, TimeCounterListener listener){
        this.endTime = endtime;
        this.listener = listener;
        this.tickInterval = tickInterval;

        // Precision splits each tick into finer polls: 0.1 polls the clock ten times per
        // tickInterval.
        if(precision <= 0 || precision > 1){
            throw new RuntimeException("precision must fit with (0,1] ");
        }
        this.precision = precision;

        // The Handler is static, so the first instance creates it and later ones reuse it; it
        // targets the main looper so callbacks run on the UI thread.
        if(handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public SimpleTimeCounter(Context cxt, long endtime, TimeCounterListener listener){
        this(cxt, endtime, 1000L, 0.1f, listener);
    }

    public synchronized void start() {
        if(!isRunning) {
            isRunning = true;
            if(timer == null) {
                timer = new Timer();
            }
            if(mOnTickRunnable == null) {
                mOnTickRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            if (endTime <= 0) {
                                listener.onTimeTick(curT);
                            } else {
                                listener.onTimeTick(remainT);
                            }
                        }
                    }
                };

            }
            // The period is truncated to long: 1000*0.1 gives 100 ms, while a product below 1,
            // such as 5*0.1, becomes 0, which Timer rejects with IllegalArgumentException.
            timer.scheduleAtFixedRate(new SimpleTimerTask(), 0, (long)(tickInterval*precision));
        }
    }

    public synchronized void stop() {
        isRunning = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        listener = null;
        mOnTickRunnable = null;
    }

    public void setTimeProvider(TimeProvider provider) {
        this.provider = provider;
    }


    /**
     * customizable provider
     */
    public static class TimeProvider {
        public long getCurrentTime(){
            return TimeFormaterUtil.getNowTime();
        }
    }

    public TimeProvider provider = new TimeProvider();


    class SimpleTimerTask extends TimerTask {

        @Override
        public void run() {
            curT = provider.getCurrentTime();
            if(endTime > 0 && curT > endTime) {
                // stop() clears the listener, so keep a reference for the time-out callback
                final TimeCounterListener timeOutListener = listener;
                // This stop() runs on the Timer thread; cancelling from inside a task lets the
                // current run finish, so the time-out post below still happens.
                stop();
                if (timeOutListener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            timeOutListener.onTimeOut();
                        }
                    });
                }
            } else {
                // With endTime 6000 and curT 5400, remainT is 600; when endTime <= 0 the tick
                // runnable reports curT and ignores this value.
                remainT = endTime - curT;
                if (listener != null && mOnTickRunnable != null) {
                    handler.post(mOnTickRunnable);
                }
            }
        }
    }
}
