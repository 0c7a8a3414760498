/*
 * Keeps one shared detector that listens to the device gyroscope and passes each sensor event to a
 * list of per-listener MotionDetectSetting entries. startMonitor adds or replaces a listener's
 * entry, and it registers with SensorManager only when that entry is the first in the list.
 * stopMonitor removes an entry and unregisters once the list is empty. For each active entry,
 * onSensorChanged multiplies the angular rate on that entry's axis by the time since the entry's
 * last event and adds the result to the entry's angle. The entry then decides whether to notify
 * its listener. pause, resume, setAllowLoop and setOffsetDegree find an entry by listener identity
 * and change only that entry.
 */
package com.taobao.android.diva.player.feature.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.ArrayList;

/**
 * 陀螺转动监听器。<br>
 * 使用方法：<br>
 * <ol>
 * <li>startMonitor方法：开始监听某个轴上的陀螺数据</li>
 * <li>在方法listener的回调中获取角度值，该值在监听的轴上才有效</li>
 * <li>stopMonitor方法：停止监听陀螺数据</li>
 * </ol>
 **/
public class GyroMotionDetector implements SensorEventListener,
        MotionDetector {

    private static final String TAG = "diva_GyroMotionDetector";

    //旋转的角度
    private static final float CIRCLE_RADIUS = (float) (360 * Math.PI / 180);
    /**
     * Scales each angle step; at 1.0 the accumulated angle equals the measured rotation.
     */
    private static final float ROTATE_RATIO = 1.0f;
    private static final float EPSILON = 0.0001f;
    /**
     * getAxisValue treats a rate whose magnitude is at most 0.1 rad/s as zero, so slow noise and
     * drift do not pile up in the angle.
     */
    private static final float GYROSCOPE_EPSILON = 0.1f;
    /**
     * Converts the difference between event timestamps, which are in nanoseconds, into seconds.
     */
    private static final float NANO_SECONDS_PER_SECONDS = 1000000000.0f;

    //提供默认角度变化值
    private static final int DEFAULT_THRESHOLD_DEGREE = 1;
    /**
     * When true, onSensorChanged maps the accelerometer reading straight to an angle instead of
     * adding up gyroscope rates, and stopMonitor unregisters the accelerometer.
     */
    private boolean mUseAccelerator = false;
    /**
     * Holds one entry per listener, matched by reference. The first entry added triggers
     * registerListener, and removing the last one triggers unregisterListener.
     */
    private ArrayList<MotionDetectSetting> mListenerList = new ArrayList<MotionDetectSetting>(5);

    private GyroMotionDetector() {
    }

    /**
     * Holder idiom: INSTANCE is created when getSharedGyroMotionDetector first runs, and the JVM
     * makes that class initialization thread-safe.
     */
    private static class GyroMotionDetectorHolder {
        private static final GyroMotionDetector INSTANCE = new GyroMotionDetector();
    }

    public static GyroMotionDetector getSharedGyroMotionDetector() {
        return GyroMotionDetectorHolder.INSTANCE;
    }

    @Override
    public boolean startMonitor(Context context, MotionDetectorListener listener, Axis axis, float degreeThreshold) {
       // Defaults to the full 0–360 degree range with wrap-around.
       return  startMonitor(context, listener, axis, degreeThreshold, 0.0f, 360.0f, true);

    }

    /**
     * Returns false for a null listener or a device without a gyroscope. Returns true when other
     * entries were already present; otherwise returns the result of registerListener. Range bounds
     * are converted from degrees to radians.
     */
    public boolean startMonitor(Context context, MotionDetectorListener listener, Axis axis, float degreeThreshold,float minDegree, float maxDegree, boolean allowLoop){

        if (null == listener) {
            return false;
        }

        // A threshold of zero or below, such as -5, falls back to 1 degree.
        degreeThreshold = (degreeThreshold > 0) ? degreeThreshold : DEFAULT_THRESHOLD_DEGREE;
        MotionDetectSetting setting = new MotionDetectSetting.Builder()
                .degreeThreshold(degreeThreshold)
                .axis(axis)
                .minRadius((float) (Math.toRadians(minDegree)))
                .maxRadius((float) (Math.toRadians(maxDegree)))
                .allowLoop(allowLoop)
                .listener(listener)
                .build();

        // An existing entry for the same listener is replaced, so calling again resets its angle
        // and timestamp and no duplicate is created.
        int index = -1;
        for(int i = 0; i < mListenerList.size(); i++){
            if(mListenerList.get(i).listener == listener){
                index = i;
                break;
            }
        }
        if(index != -1){
            mListenerList.remove(index);
        }
        mListenerList.add(setting);
        {
            String msgString = "startMonitor, listener size: " + mListenerList.size();
        }
        // Another entry existed before this call, so registration is not repeated; the single
        // sensor callback serves every entry.
        if(mListenerList.size() > 1){
            // already started
            return true;
        }
        boolean enable;
        SensorManager mSensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor mGyroSensor = mSensorManager
                .getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if(mGyroSensor == null){
            Log.e(TAG, "[startMonitor] no gyro sensor, abort...");
            return false;
        }
        // Delivers events at the SENSOR_DELAY_UI rate; registerListener returns false if
        // registration fails.
        enable = mSensorManager
                .registerListener(this, mGyroSensor,
                        SensorManager.SENSOR_DELAY_UI);
        String msgString = "[startMonitor] registerListener, is sensor enable: "
                + enable;
        return enable;

    }

    /**
     * Does nothing if the listener has no entry.
     */
    public void setAllowLoop(MotionDetectorListener listener, boolean allow){
        for(int i = 0; i < mListenerList.size(); i++){
            if(mListenerList.get(i).listener == listener){
                mListenerList.get(i).setAllowLoop(allow);
                break;
            }
        }
    }


    @Override
    public void stopMonitor(Context context, MotionDetectorListener listener) {

        int index = -1;
        for(int i = 0; i < mListenerList.size(); i++){
            if(mListenerList.get(i).listener == listener){
                index = i;
                break;
            }
        }
        if(index != -1){
            mListenerList.remove(index);
        }
        {
            String msgString = "stopMonitor, listener size: " + mListenerList.size();
        }
        // Remaining entries still need events, so the sensor stays registered.
        if(mListenerList.size() > 0){
            return;
        }
        SensorManager mSensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // Uses the same sensor type that mUseAccelerator selects for reading.
        if(mUseAccelerator){
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if(mSensor == null){
            Log.e(TAG, "[stopMonitor] no gyro sensor, abort...");
            return;
        }
        mSensorManager.unregisterListener(this, mSensor);
    }

    @Override
    public void pause(MotionDetectorListener listener) {
        // A paused entry is skipped in onSensorChanged, so its angle stays frozen.
        for (int i = 0; i < mListenerList.size(); i++) {
            if (mListenerList.get(i).listener == listener) {
                mListenerList.get(i).setPaused(true);
                break;
            }
        }
    }

    @Override
    public void resume(MotionDetectorListener listener) {
        for (int i = 0; i < mListenerList.size(); i++) {
            if (mListenerList.get(i).listener == listener) {
                mListenerList.get(i).setPaused(false);
                // Resetting the timestamp to 0 makes the first event after resume only record a
                // time. Without it, the whole pause would be added: 5 s paused at 1 rad/s would
                // add 5 rad.
                mListenerList.get(i).setPrevUpdateTimeNanos(0l);
                break;
            }
        }
    }

    @Override
    public void releaseAllListeners(Context context) {
        // With no entries, returns without touching SensorManager.
        if(mListenerList.size() <= 0){
            return ;
        }
        mListenerList.clear();
        SensorManager mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if(mSensor == null){
            Log.e(TAG, "[releaseAllListeners] no gyro sensor, abort...");
            return;
        }
        mSensorManager.unregisterListener(this, mSensor);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        for(int i = 0; i < mListenerList.size(); i++){
            final MotionDetectSetting curSetting = mListenerList.get(i);
            // Entries with no axis or with ALL are never updated.
            if(curSetting.axis == null || curSetting.axis == Axis.ALL){
                continue;
            }
            if(curSetting.isPaused()){
                continue;
            }
            final long curTimeNanos = event.timestamp;
            // The first event after start or resume only seeds the timestamp, because there is no
            // previous time to measure a step from.
            if (0 == curSetting.getPrevUpdateTimeNanos()) {
                curSetting.setPrevUpdateTimeNanos(curTimeNanos);
                continue;
            }
            final long timeDeltaNanos = curTimeNanos - curSetting.getPrevUpdateTimeNanos();
            // The rate is negated, which flips the direction of the accumulated angle.
            // getAxisValue has already turned small rates into zero.
            final float tempVrad = -getAxisValue(event.values, curSetting.axis);
            if(!mUseAccelerator && Math.abs(tempVrad) < EPSILON && Math.abs(tempVrad) >= 2.0f){
                Log.e(TAG, "[onSensorChanged] rate :" + tempVrad + "to fast, skip to invoke callbacks.");
                continue;
            }
            // Sets the angle directly rather than adding to it: a reading of 9.81 (one g) gives
            // maxRadius, and 4.905 gives half of maxRadius.
            if(mUseAccelerator){
                float vrad = getAxisValueForAccelerometer(event.values, curSetting.axis);
                final float yRadianDelta = vrad / 9.81f * ROTATE_RATIO
                        * curSetting.maxRadius;
                curSetting.setCurrentRadius(yRadianDelta);
                curSetting.setPrevUpdateTimeNanos(event.timestamp);
                continue;
            }
            // Example: a step of 16,666,667 ns with a raw rate of -1.5 rad/s gives 0.016666667 ×
            // 1.5 = 0.025 rad.
            final float yRadianDelta = timeDeltaNanos * tempVrad
                    / NANO_SECONDS_PER_SECONDS * ROTATE_RATIO;
            curSetting.updateMotionRadius(yRadianDelta);
            curSetting.setPrevUpdateTimeNanos(event.timestamp);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Adds the offset, given in degrees, to the angle in radians without wrapping, clamping or
     * notifying the listener.
     */
    public void setOffsetDegree(MotionDetectorListener listener, float offsetDegree){
        for(int i = 0; i < mListenerList.size(); i++){
            if(mListenerList.get(i).listener == listener){
                mListenerList.get(i).setOffsetDegree(offsetDegree);
                break;
            }
        }
    }

    /**
     * Gyroscope values are rotation rates in rad/s about the device x, y and z axes; they are
     * mapped to PITCH, ROLL and YAW in that order.
     */
    private float getAxisValue(float[] values, Axis axis){
        float vrad = 0.0f;
        switch (axis) {
            case PITCH:
                vrad = values[0];
                break;
            case ROLL:
                vrad = values[1];
                break;
            case YAW:
                vrad = values[2];
                break;
            default:
                break;
        }
        // Example: 0.05 returns 0, while -0.3 passes through unchanged.
        if(Math.abs(vrad) > GYROSCOPE_EPSILON){
            return vrad;
        }
        return 0.0f;
    }

    /**
     * Unlike getAxisValue, this maps values[1] to PITCH and values[0] to ROLL, and it does not
     * filter small readings.
     */
    private float getAxisValueForAccelerometer(float[] values, Axis axis){
        float vrad = 0.0f;
        switch (axis) {
            case PITCH:
                vrad = values[1];
                break;
            case ROLL:
                vrad = values[0];
                break;
            case YAW:
                vrad = values[2];
                break;
            default:
                break;
        }
        return vrad;
    }

    /**
     * Wraps the value into the 0–360 range, for example -30 becomes 330 and 400 becomes 40. It
     * puts the value on the given axis and sets the other two to 0.
     */
    private MotionDegree getCurrentMotionDegree(float radius, Axis axis){
        while (radius < 0) {
            radius += 360.0f;
        }
        while (radius > 360.0f) {
            radius -= 360.0f;
        }
        float yaw = 0.0f;
        float pitch = 0.0f;
        float roll = 0.0f;
        switch (axis) {
            case PITCH:
                pitch = radius;
                break;
            case ROLL:
                roll = radius;
                break;
            case YAW:
                yaw = radius;
                break;
            default:
                break;
        }
        return MotionDegree.obtain(yaw, pitch, roll);
    }

}
