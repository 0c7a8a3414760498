package com.taobao.ju.android.ge.motion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;

/**
 *
 * 陀螺仪运动检测：陀螺仪对旋转角速度采样，提供物体围绕X、Y、Z轴旋转状态的信息。
 * 角速度数值的单位为弧度/秒（rad/s），对两次读数之间的时间积分即可得到旋转的角度。
 *
 */
public class GyroMotionDetector implements SensorEventListener, MotionDetector {

    /**
     * One detector is shared by every caller, so all listeners share the settings list below.
     */
    private static GyroMotionDetector sharedInstance;

    private boolean useAccelerometer = false;

    /** 精确刻度： {@value DEFAULT_THRESHOLD_DEGREE} */
    public static final int DEFAULT_THRESHOLD_DEGREE = 1;
    /**
     * Holds one setting per listener. Listeners are matched by identity (==), not equals().
     */
    private ArrayList<MotionDetectSetting> settings = new ArrayList<MotionDetectSetting>(5);

    private GyroMotionDetector() {
    }

    /**
     * get the shared instance of GyroMotionDetector
     *
     * @return the shared instance of GyroMotionDetector
     */
    public static GyroMotionDetector getSharedGyroMotionDetector() {
        if (sharedInstance == null) {
            sharedInstance = new GyroMotionDetector();
        }
        return sharedInstance;
    }

    /**
     * start monitoring the gyroscope data for the given listener; the listener is called when the rotation on the
     * given axis changes by more than the threshold
     *
     * @param axis
     *            the axis to monitor, one of Axis.YAW, Axis.PITCH or Axis.ROLL
     * @param degreeThreshold
     *            the threshold in degrees, 1 degree is used if <= 0
     * @param minDegree
     *            the min degree to be monitored
     * @param maxDegree
     *            the max degree to be monitored
     * @param autoCorrection
     *            whether the value loops between min and max degree instead of being clamped
     * @return true if the gyroscope is available and the listener was registered
     */
    public boolean startMonitor(Context context, MotionDetectorListener listener, Axis axis, float degreeThreshold, float minDegree, float maxDegree, boolean autoCorrection) {

        boolean result = false;

        if (listener != null) {
            // Still in degrees at this point. The MotionDetectSetting constructor converts it to
            // radians, so 1 becomes about 0.01745 rad.
            float radiusThreshold = degreeThreshold > 0 ? degreeThreshold : DEFAULT_THRESHOLD_DEGREE;

            MotionDetectSetting setting = new MotionDetectSetting.Builder().degreeThreshold(radiusThreshold).axis(axis).minRadius((float) Math.toRadians(minDegree)).maxRadius((float) Math.toRadians(maxDegree))
                    .allowLoop(autoCorrection).listener(listener).build();

            int targetSettingIdx = -1;

            // if the listener already exists, remove it
            for (int i = 0; i < settings.size(); ++i) {
                if (settings.get(i).listener == listener) {
                    targetSettingIdx = i;
                    break;
                }
            }

            if (targetSettingIdx != -1) {
                settings.remove(targetSettingIdx);
            }

            // The setting is kept even when no gyroscope is found and false is returned.
            settings.add(setting);

            // context must not be null; it is dereferenced here.
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor targetSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

            if (targetSensor != null) {
                // the sensor listener is registered only once, when the first setting is added
                if (settings.size() > 1) {
                    result = true;
                } else {
                    result = sensorManager.registerListener(this, targetSensor, SensorManager.SENSOR_DELAY_UI);
                }

            }
        }

        return result;
    }

    public void setAllowLoop(MotionDetectorListener listener, boolean allowLoop) {
        for (int i = 0; i < settings.size(); ++i) {
            if (settings.get(i).listener == listener) {
                settings.get(i).setAllowLoop(allowLoop);
                break;
            }
        }
    }

    @Override
    public boolean startMonitor(Context context, MotionDetectorListener listener, Axis axis, float degreeThreshold) {
        // Defaults to the range 0..360 degrees, with the value looping inside it.
        return startMonitor(context, listener, axis, degreeThreshold, 0, 360, true);
    }

    @Override
    public void stopMonitor(Context context, MotionDetectorListener listener) {
        // search and remove the entry containing this listener
        int targetSettingIdx = -1;
        for (int i = 0; i < settings.size(); ++i) {
            if (settings.get(i).listener == listener) {
                targetSettingIdx = i;
                break;
            }
        }

        if (targetSettingIdx != -1) {
            // Unknown or already removed listeners leave the list unchanged.
            settings.remove(targetSettingIdx);
        }

        // unregister only when no listener remains
        if (settings.size() <= 0) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor targetSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

            if (useAccelerometer) {
                targetSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }

            if (targetSensor != null) {
                sensorManager.unregisterListener(this, targetSensor);
            }
        }
    }

    /**
     *
     * this method can be used to interrupt motion detection
     */
    @Override
    public void pause(MotionDetectorListener listener) {
        for (int i = 0; i < settings.size(); ++i) {
            if (settings.get(i).listener == listener) {
                settings.get(i).setPaused(true);
                break;
            }
        }
    }

    /**
     *
     * this method can be used to resume motion detection
     */
    @Override
    public void resume(MotionDetectorListener listener) {
        for (int i = 0; i < settings.size(); ++i) {
            if (settings.get(i).listener == listener) {
                settings.get(i).setPaused(false);
                // reset prevUpdateTimeNanos to avoid unexpected jump from last pause
                settings.get(i).setPrevUpdateTimeNanos(0);
                break;
            }
        }
    }

    // transfer degree to radius and map it into the range of each setting
    @Override
    public void updateMotionByDegree(float degree) {
        // Applies to every setting, whatever its axis, and also to paused ones.
        for (int i = 0; i < settings.size(); ++i) {
            MotionDetectSetting setting = settings.get(i);
            // map the angle to range of [0, 2pi]
            float radians = (float) Math.toRadians(degree);
            // Uses strict comparisons, so 360 stays 2pi instead of becoming 0. For example, 370
            // degrees becomes about 0.1745 rad.
            while (radians > 2f * (float) Math.PI) {
                radians -= 2f * (float) Math.PI;
            }
            while (radians < 0) {
                radians += 2f * (float) Math.PI;
            }
            // Shifts an out-of-range value back by one range width. With min 0 and max pi, 3pi/2
            // becomes pi/2.
            if (radians > setting.maxRadius) {
                radians = (radians + setting.minRadius - setting.maxRadius);
            }
            if (radians < setting.minRadius) {
                radians = setting.maxRadius - (setting.minRadius - radians);
            }

            setting.setCurrentRadius(radians);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // convert the angular speed measurements to motion angle
        for (int i = 0; i < settings.size(); ++i) {
            MotionDetectSetting setting = settings.get(i);

            // ignore the event for ALL axis event will use updateMotionByDegree method
            if (setting.axis == null || setting.axis == Axis.ALL || setting.isPaused()) {
                continue;
            }
            long currentTime = event.timestamp;
            // The first event after start or resume only records the time. There is no earlier
            // sample to integrate from.
            if (setting.getPrevUpdateTimeNanos() == 0) {
                setting.setPrevUpdateTimeNanos(currentTime);
            } else {

                float angleSpeed = 0;

                float[] values = event.values;
                // Android gyroscope values are rad/s about the device x, y and z axes. YAW reads
                // z, PITCH reads x and ROLL reads y.
                switch (setting.axis) {
                    case YAW:
                        angleSpeed = values[2];
                        break;
                    case PITCH:
                        angleSpeed = values[0];
                        break;
                    case ROLL:
                        angleSpeed = values[1];
                        break;
                    default:
                        angleSpeed = 0;
                        break;
                }
                // filter the values
                if (!(Math.abs(angleSpeed) > 0.1f)) {
                    angleSpeed = 0;
                }

                // invert the direction
                angleSpeed = -angleSpeed;

                // Only a rotation is applied, but the timestamp moves on with every event, so the
                // next nonzero reading is integrated from the last event seen.
                if (useAccelerometer || Math.abs(angleSpeed) >= 0.0001f) {
                    if (useAccelerometer) {

                        float angle = 0;

                        values = event.values;
                        // This mapping differs from the gyroscope one: PITCH reads values[1] and
                        // ROLL reads values[0].
                        switch (setting.axis) {
                            case YAW:
                                angle = values[2];
                                break;
                            case PITCH:
                                angle = values[1];
                                break;
                            case ROLL:
                                angle = values[0];
                                break;
                            default:
                                angle = 0;
                                break;
                        }
                        // Divides by standard gravity to get a fraction of g, then scales it to
                        // maxRadius. For example, 4.905 gives 0.5 * maxRadius. This bypasses
                        // updateMotionRadius, so no wrap or clamp is applied.
                        setting.setCurrentRadius((angle / 9.81f) * setting.maxRadius);
                    } else {
                        float sensity = 0.3f;

                        // 累加动作改变值,sensity为敏感系数。

                        // event.timestamp表示当前的时间,单位是纳秒(1百万分之一毫秒)
                        float degree = sensity * angleSpeed * (currentTime - setting.getPrevUpdateTimeNanos()) / 1000000000.0f;

                        setting.updateMotionRadius(degree);
                    }
                }
                setting.setPrevUpdateTimeNanos(event.timestamp);
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setOffsetDegree(MotionDetectorListener listener, float offsetDegree) {
        for (int i = 0; i < settings.size(); ++i) {
            if (settings.get(i).listener == listener) {
                settings.get(i).setOffsetDegree(offsetDegree);
                break;
            }
        }
    }
}
