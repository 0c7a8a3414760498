/*
 * Detects shakes from accelerometer readings and calls the registered OnShakeListener. The
 * constructor registers with the sensor service at once through start, and stop unregisters and
 * drops the manager. onSensorChanged handles at most one sample per 100 ms and compares it with
 * the previous sample, keeping the last time and axis values as instance state between calls.
 */
package com.taobao.jusdk.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeListener implements SensorEventListener {
    /**
     * 摇动加速度
     */
    private static final int SPEED = 2000;
    /**
     * 摇动间隔时间
     */
    private static final int TIME = 100;
    
    private Context context;
    /**
     * 摇动监听对象
     */
    private OnShakeListener shakeListener;
    /**
     * 传感器管理对象
     */
    private SensorManager sensorManager;
    /**
     * 摇动时间
     */
    private long lastTime;
    /**
     * X y z轴数据
     */
    private float lastX, lastY, lastZ;
    
    public ShakeListener(Context context){
        this.context = context;
        start();
    }

    /**
     * 摇晃检测用的接口
     */
    public interface OnShakeListener {
        public void onShake();
    }
    
    public void setOnShakeListener(OnShakeListener listener) {
        shakeListener = listener;
    }
   
    /**
     * 启动检测
     */
    public void start() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {// 注册监听器
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // 参数三，检测的精准度
            boolean bResult = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            // When registration fails, for example on a device with no accelerometer, the listener
            // is removed again and no shakes are reported.
            if (!bResult) {// 摇一摇初始化失败
                sensorManager.unregisterListener(this);
            }
        }
    }
    
    /**
     * 停止检测
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // DO NOTHING;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        
        float[] values = event.values;
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            long currentTime = System.currentTimeMillis();
            // lastTime starts at 0, so the first reading passes this check with a very large
            // diffTime. That makes its vector tiny, so the first reading only seeds the last
            // values.
            long diffTime = currentTime - lastTime;
            if (diffTime < TIME) {
                return;
            }

            lastTime = currentTime;

            float x = values[0];
            float y = values[1];
            float z = values[2];

            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;

            lastX = x;
            lastY = y;
            lastZ = z;
            
            // Divides the distance between consecutive readings by the elapsed milliseconds and
            // scales it by 10000. For example, deltas of 12, 16 and 0 over 100 ms give 20 / 100 *
            // 10000 = 2000, which is not above SPEED, so no shake fires.
            double vector = Math.sqrt(deltaX * deltaX + //
                    deltaY * deltaY + //
                    deltaZ * deltaZ) / diffTime * 10000;
            if (vector > SPEED) {// 达到加速度
                if (shakeListener != null) {
                    // 摇晃监听
                    shakeListener.onShake();
                }
            }
        }
    }
}
