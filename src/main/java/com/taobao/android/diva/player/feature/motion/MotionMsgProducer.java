/*
 * Shares one gyroscope feed among motion listeners. A lazily created process-wide instance
 * registers for gyroscope events on its own high-priority handler thread when the first listener
 * is added. onSensorChanged overwrites a single shared MotionMsg with each reading, and a Timer
 * pushes that same object to every listener at a fixed rate, however often the sensor reports.
 * Ticks hold the read lock while adding and removing listeners take the write lock, and everything
 * stops when the last listener is removed.
 */
package com.taobao.android.diva.player.feature.motion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MotionMsgProducer implements SensorEventListener {
    private SensorManager mSensorManager;
    private ExecutorService mMotionMsgService;
    private HandlerThread mSensorThread;
    ReadWriteLock mReadWriteLock;
    private Timer mTimer;

    /**
     * Single shared instance built by getMotionMsgProvider.
     */
    private static MotionMsgProducer sProducer;
    /**
     * The timer starts 33 ms after the first listener arrives and then fires every 10 ms.
     */
    private final int MOTION_TASK_DELAY = 33;
    private final int MOTION_TASK_PERIOD = 10;

    final ArrayList<MotionListener> mListeners = new ArrayList<MotionListener>();
    /**
     * Written by the sensor thread and read by the timer thread; listeners receive this same
     * object on each tick.
     */
    MotionMsg mMotionMsg = new MotionMsg();

    private static final double MS2S = 1000.000;

    private long prevTimeSecond;

    private MotionMsgProducer(Context context) {
        mReadWriteLock = new ReentrantReadWriteLock();
        // Uses the application context, which lives as long as the process, as this singleton
        // does.
        mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        // Add and remove run here, off the caller's thread, one at a time in the order they were
        // called.
        mMotionMsgService = Executors.newSingleThreadExecutor();
    }

    /**
     * Double-checked locking: the first caller's context creates the instance, and contexts passed
     * later are ignored.
     */
    public static MotionMsgProducer getMotionMsgProvider(Context context) {
        if (sProducer == null) {
            synchronized (MotionMsgProducer.class) {
                if (sProducer == null) {
                    sProducer = new MotionMsgProducer(context);
                }
            }
        }
        return sProducer;
    }

    public void addMotionListener(final MotionListener listener) {
        if (listener != null) {
            mMotionMsgService.execute(new Runnable() {
                @Override
                public void run() {
                    mReadWriteLock.writeLock().lock();
                    // Checked before the add: an empty list means the sensor and timer are off and
                    // must start for this first listener.
                    if (mListeners.isEmpty()) {
                        startGyroAndTimer();
                    }
                    // Duplicates are ignored, so a listener added twice is notified once per tick
                    // and one remove takes it out.
                    if (!mListeners.contains(listener)) {
                        mListeners.add(listener);
                    }
                    mReadWriteLock.writeLock().unlock();
                }
            });
        }
    }

    public void removeMotionListener(final MotionListener listener) {
        if (listener != null) {
            mMotionMsgService.execute(new Runnable() {
                @Override
                public void run() {
                    mReadWriteLock.writeLock().lock();
                    mListeners.remove(listener);
                    // Removing the last listener unregisters the gyroscope and cancels the timer,
                    // and a remove on an already empty list still runs this stop.
                    if (mListeners.isEmpty()) {
                        stopGyroAndTimer();
                    }
                    mReadWriteLock.writeLock().unlock();
                }
            });
        }
    }

    final void startGyroAndTimer() {
        // Tears down any earlier sensor thread before starting a fresh one; quitSafely exists only
        // from API 18, so older systems fall back to quit.
        if (mSensorThread != null) {
            if (Build.VERSION.SDK_INT >= 18) {
                mSensorThread.quitSafely();
            } else {
                mSensorThread.quit();
            }
            mSensorThread.interrupt();
            mSensorThread = null;
        }
        mSensorThread = new HandlerThread("gyroscope_thread", Thread.MAX_PRIORITY);
        mSensorThread.start();
        Handler handler = new Handler(mSensorThread.getLooper());

        Sensor gyroSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // Readings at SENSOR_DELAY_GAME are delivered on the new thread's looper, so
        // onSensorChanged runs there rather than on the main thread.
        mSensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_GAME, handler);

        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        mTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                mReadWriteLock.readLock().lock();
                for (MotionListener listener : mListeners) {
                    listener.onMotionChange(mMotionMsg);
                }
                mReadWriteLock.readLock().unlock();
            }
        };
        // Fixed-rate scheduling keeps the 10 ms cadence, and each tick hands every listener the
        // latest reading under the read lock.
        mTimer.scheduleAtFixedRate(task, MOTION_TASK_DELAY, MOTION_TASK_PERIOD);
    }

    final void stopGyroAndTimer() {
        Sensor gyroSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroSensor != null) {
            mSensorManager.unregisterListener(this, gyroSensor);
        }
        if (mSensorThread != null) {
            if (Build.VERSION.SDK_INT >= 18) {
                mSensorThread.quitSafely();
            } else {
                mSensorThread.quit();
            }
            mSensorThread.interrupt();
            mSensorThread = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Values are rotation rates about x, y and z, stored here as pitch, roll and yaw.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            long curTime = System.currentTimeMillis();
            mMotionMsg.pitch = sensorEvent.values[0];
            mMotionMsg.roll = sensorEvent.values[1];
            mMotionMsg.yaw = sensorEvent.values[2];
            mMotionMsg.timestamp = sensorEvent.timestamp;
            // Wall-clock milliseconds since the previous event, divided by 1000 to give seconds.
            mMotionMsg.interval = (curTime - prevTimeSecond) / MS2S;
            prevTimeSecond = curTime;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
