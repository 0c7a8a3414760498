/*
 * Watches the accelerometer and calls a registered callback when the device is shaken. The
 * constructor registers with the sensor service at once through start(), and stop() unregisters
 * and drops the manager. Each sensor event is sampled at most once per 100 ms; the change from the
 * previous reading, scaled by the elapsed time, is compared against a fixed threshold. The last
 * reading and timestamp persist between events.
 */
package com.taobao.ju.android.sdk.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.taobao.ju.android.sdk.util.LogUtil;

public class ShakeListener implements SensorEventListener {
	private Context context;
	private SensorManager sensorManager;

	/**
	 * These start at zero, so on the first event diffTime is the whole current epoch time and the
	 * computed speed is close to zero, so no shake fires.
	 */
	private long lastTime;
	private float lastX;
	private float lastY;
	private float lastZ;
	private OnShakeListener listener;

	public ShakeListener(Context c) {
		context = c;
		start();
	}

	/**
	 * 设置摇晃监听回调
	 * 
	 * @param listener
	 */
	public void setOnShakeListener(OnShakeListener listener) {
		this.listener = listener;
	}

	public void start() {
		try {
			sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			if (sensorManager == null) {
				LogUtil.w("ShakeListener", "start: Sensors not supported");
				return;
			}

			// Accelerometer
			Sensor mAccelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (mAccelerometerSensor == null) {
				LogUtil.w("ShakeListener", "start: TYPE_ACCELEROMETER Sensor not find");
				return;
			}
			boolean supported = sensorManager.registerListener(this, mAccelerometerSensor,
					SensorManager.SENSOR_DELAY_UI);
			// When registration fails, the listener is unregistered and start() returns, leaving
			// sensorManager set.
			if (!supported) {
				sensorManager.unregisterListener(this);
				LogUtil.w("ShakeListener", "start: Accelerometer not supported");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 停止检测摇晃
	 */
	public void stop() {
		try {
			if (sensorManager != null) {
				sensorManager.unregisterListener(this);
				// Clearing the field turns a second stop() into a no-op.
				sensorManager = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// 传感器信息改变时执行
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// 现在检测时间
			long currentTime = System.currentTimeMillis();
			// 两次检测的时间间隔
			long diffTime = currentTime - lastTime;
			// 判断是否达到了检测时间间隔
			if (diffTime < 100)
				return;
			// 现在的时间变成last时间
			lastTime = currentTime;
			// 获得x,y,z坐标
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			// 获得x,y,z的变化值
			float deltaX = x - lastX;
			// Speed is the change magnitude divided by diffTime, times 10000. For example, deltas
			// of 3, 4 and 0 over 100 ms give 5 / 100 * 10000 = 500, below the 2000 threshold, so a
			// change above 20 within 100 ms is needed.
			float deltaY = y - lastY;
			float deltaZ = z - lastZ;
			// 计算晃动速度
			double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 10000;
			// 达到速度阀值，发出提示
			if (speed > 2000) {
			    if (listener != null) {
			        listener.onShake();
			    }
			}
			// 将当前坐标放入next记录
			lastX = x;
			// This baseline is updated whether or not a shake fired.
			lastY = y;
			lastZ = z;
		}
	}
	
	public static interface OnShakeListener {
		public void onShake();
	}
}
