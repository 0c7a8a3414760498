/*
 * Turns gyroscope rotation-rate events into per-listener angle updates. One shared instance keeps
 * a list of ListenerEntry objects. startMonitor adds or replaces an entry and registers with the
 * SensorManager only when the list holds exactly one entry afterwards, and stopMonitor or
 * releaseAllListeners unregisters once the list is empty. Each onSensorChanged call integrates the
 * chosen axis rate over the time since that entry's previous event and passes the step to the
 * entry, which wraps or clamps it and notifies its listener. Listeners are matched by reference
 * identity, not equals.
 */
package com.taobao.android.goldeneye.library.motion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.ArrayList;

public class GyroMotionDetector implements SensorEventListener, MotionDetector {

    private static final String TAG = "ge_GyroMotionDetector";

    private static final boolean DEBUG = false;

    public static final int DEFAULT_THRESHOLD_DEGREE = 1;

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first call to
     * getSharedGyroMotionDetector.
     */
    private static class SharedHolder {
        private static final GyroMotionDetector INSTANCE = new GyroMotionDetector();
    }

    public static GyroMotionDetector getSharedGyroMotionDetector() {
        return SharedHolder.INSTANCE;
    }

    /**
     * When true, onSensorChanged sets the radius from gravity instead of integrating rates, and
     * stopMonitor unregisters the accelerometer instead of the gyroscope.
     */
    private boolean useAccelerometer = false;

    /**
     * Holds at most one entry per listener object, because startMonitor removes an existing entry
     * for the same listener before adding.
     */
    private ArrayList<ListenerEntry> listeners;
    
    private GyroMotionDetector() {
        listeners = new ArrayList<ListenerEntry>(5);
    }

    @Override
    public boolean startMonitor(Context context, final MotionDetectorListener listener, Axis axis, float stepDegree) {
        // Defaults to a full 0 to 360 degree range with wrap-around enabled.
        return startMonitor(context, listener, axis, stepDegree, 0, 360, true);
    }

    /**
     * Returns false for a null listener or a device without a gyroscope, true when other entries
     * already exist, and otherwise the result of registerListener. Degrees become radians here; a
     * non-positive stepDegree falls back to DEFAULT_THRESHOLD_DEGREE, so stepDegree 0 gives a 1
     * degree notify threshold.
     */
    public boolean startMonitor(Context context, final MotionDetectorListener listener, Axis axis, float stepDegree,
            float minDegree, float maxDegree, boolean loop) {
        boolean isSensorEnable = false;

        if (listener == null) {
            return isSensorEnable;
        }

        final ListenerEntry listenerEntry = new ListenerEntry.ListenerEntryBuilder().degreeThreshold(stepDegree > 0 ? stepDegree : DEFAULT_THRESHOLD_DEGREE).axis(axis)
                .minRadius((float) Math.toRadians(minDegree)).maxRadius((float) Math.toRadians(maxDegree)).allowLoop(loop).listener(listener).build();

        int index = -1;
        for (int i=0; i<listeners.size(); i++) {
            if (listeners.get(i).listener == listener) {
                index = i;
                break;
            }
        }

        // Replacing instead of appending keeps a restarted listener from getting two entries; the
        // new entry also starts from radius 0 and timestamp 0.
        if (index != -1) {
            listeners.remove(index);
        }

        listeners.add(listenerEntry);

        if (DEBUG) Log.d(TAG, "startMonitor, listener size: " + listeners.size());

        // just first time, register listener.
        if (listeners.size() > 1) {
            return true;
        }

        SensorManager SM = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroSensor = SM.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroSensor == null) {
            Log.e(TAG, "[startMonitor] no gyro sensor, abort...");
            return isSensorEnable;
        }

        // The detector itself is the single SensorEventListener and fans each event out to all
        // entries.
        isSensorEnable = SM.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_UI);

        if (DEBUG) Log.d(TAG, "[startMonitor] registerListener, is sensor enable: " + isSensorEnable);

        return isSensorEnable;
    }

    /**
     * Set the rotate is loop or not.
     */
    public void setAllowLoop(MotionDetectorListener listener, boolean loop) {
        // Does nothing if the listener has no entry; the setting only affects later
        // updateMotionRadius calls, not the current radius.
        for (int i=0; i<listeners.size(); i++) {
            if (listeners.get(i).listener == listener) {
                listeners.get(i).setAllowLoop(loop);
                break;
            }
        }
    }

    @Override
    public void stopMonitor(Context context, MotionDetectorListener listener) {
        // Removing an unknown listener leaves the list unchanged but still unregisters if the list
        // is empty.
        int index = -1;
        for (int i=0; i<listeners.size(); i++) {
            if (listeners.get(i).listener == listener) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            listeners.remove(index);
        }

        if (DEBUG) Log.d(TAG, "stopMonitor, listener size: " + listeners.size());

        if (listeners.size() <= 0) {
            SensorManager SM = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = SM.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (useAccelerometer) {
                sensor = SM.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }

            if (sensor == null) {
                Log.e(TAG, "[stopMonitor] no gyro sensor, abort...");
                return;
            }

            SM.unregisterListener(this, sensor);
        }
    }

    @Override
    public void pause(MotionDetectorListener listener) {
        // Paused entries are skipped by onSensorChanged but keep their radius and timestamp.
        for (int i=0; i<listeners.size(); i++) {
            if (listeners.get(i).listener == listener) {
                listeners.get(i).setPaused(true);
                break;
            }
        }
    }

    @Override
    public void resume(MotionDetectorListener listener) {
        // Zeroing the timestamp makes the next event only re-seed the time base; without it the
        // whole paused interval would be integrated as one large rotation step.
        for (int i=0; i<listeners.size(); i++) {
            if (listeners.get(i).listener == listener) {
                listeners.get(i).setPaused(false);
                listeners.get(i).setPrevUpdateTimeNanos(0);
                break;
            }
        }
    }

    @Override
    public void releaseAllListeners(Context context) {
        // Drops every entry whoever owns it; an already empty list is left alone and nothing is
        // unregistered.
        if (listeners.size() > 0) {
            listeners.clear();
            SensorManager SM = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = SM.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (sensor == null) {
                Log.e(TAG, "[releaseAllListeners] no gyro sensor, abort...");
                return;
            }
            SM.unregisterListener(this, sensor);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        ListenerEntry entry = null;
        for (int i = 0; i < listeners.size(); i++) {
            entry = listeners.get(i);

            // Entries with a null or ALL axis never receive updates, because integration needs the
            // rate of a single axis.
            if (entry.axis == null || entry.axis == Axis.ALL || entry.isPaused()) {
                continue;
            }

            long timestamp = event.timestamp;

            // The first event after start or resume only records its timestamp, since there is no
            // interval to integrate yet.
            if (entry.getPrevUpdateTimeNanos() == 0) {
                entry.setPrevUpdateTimeNanos(timestamp);
            } else {
                // Negated rate of the chosen axis; getGyroValue has already zeroed readings of 0.1
                // or less in magnitude.
                float gyroValue = -getGyroValue(event.values, entry.axis);

                if (!useAccelerometer && Math.abs(gyroValue) < 0.0001f && Math.abs(gyroValue) >= 2.0f) {
                    Log.e(TAG, "[onSensorChanged] rate :"+gyroValue+"to fast, skip to invoke callbacks.");
                    continue;
                }

                float r2s = 0.3f;
                // Step = elapsed nanoseconds times 0.3 times rate, divided by 1e9 for seconds;
                // e.g. 20,000,000 ns at a rate of 1.0 gives 0.02 * 0.3 = 0.006 rad.
                float rtations = (timestamp - entry.getPrevUpdateTimeNanos()) * (r2s * gyroValue) / 1000000000.0f;

                // accelerometer mode derives the radius from gravity instead of integrating the rotation rate
                if (useAccelerometer) {
                    gyroValue = getAccelValue(event.values, entry.axis);
                    // Maps the gravity component linearly onto the range, e.g. 4.905 m/s² with
                    // maxRadius 2π gives π; this path skips wrapping and clamping.
                    entry.setCurrentRadius(gyroValue / 9.81f * entry.maxRadius);
                } else {
                    entry.updateMotionRadius(rtations);
                }
                // Stored after every step so the next integration covers only the time since this
                // entry's previous event.
                entry.setPrevUpdateTimeNanos(event.timestamp);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }

    /**
     * Shifts the entry's radius directly; bounds and the notify threshold apply only at its next
     * update.
     */
    public void setOffsetDegree(MotionDetectorListener listener, float degree) {
        for (int i=0; i<listeners.size(); i++) {
            if (listeners.get(i).listener == listener) {
                listeners.get(i).setOffsetDegree(degree);
                break;
            }
        }
    }

    /**
     * Maps PITCH, ROLL and YAW to the x, y and z rate components and treats magnitudes of 0.1 or
     * below as 0, so small readings while the device is still do not add up into drift.
     */
    private float getGyroValue(float[] values, Axis axis) {
        float result = 0.0f;
        switch (axis) {
            case PITCH:
                result = values[0];
                break;
            case ROLL:
                result = values[1];
                break;
            case YAW:
                result = values[2];
                break;
            default:
                break;
        }

        if (Math.abs(result) > 0.1f) {
            return result;
        }

        return 0.0f;
    }

    /**
     * Uses a different mapping from getGyroValue, with PITCH reading y and ROLL reading x, and has
     * no dead zone; ALL yields 0.
     */
    private float getAccelValue(float[] values, Axis axis) {
        float result = 0.0f;
        switch (axis) {
            case PITCH:
                result = values[1];
                break;
            case ROLL:
                result = values[0];
                break;
            case YAW:
                result = values[2];
                break;
            default:
                break;
        }
        return result;
    }
}
