/*
 * Detects shakes from accelerometer readings and reports them to a single OnShakeListener. The
 * constructor registers with the sensor service at once, so readings arrive before a listener is
 * set and are ignored until then. stopListening drops the manager, and startListening must be
 * called again to resume. Each accepted sample is compared with the previous one through the
 * last-values and last-time fields.
 */
package com.taobao.ju.android.compat.ui.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alibaba.akita.a.d;

public class ShakeListener implements SensorEventListener {
    private float lastZ;
    private float lastY;
    private float lastX;
    private OnShakeListener listener;
    private long lastTime;
    private SensorManager sensorManager;
    private Context context;

    public static interface OnShakeListener {
        public void onShake();
    }

    public ShakeListener(Context ctx) {
        super();

        this.context = ctx;
        this.startListening();
    }

    public void setOnShakeListener(OnShakeListener lis) {
        this.listener = lis;
    }

    public void startListening() {
        this.sensorManager = (SensorManager) this.context.getSystemService("sensor");
        if(this.sensorManager == null) {
            d.w("ShakeListener", "start: Sensors not supported");
        }
        else if(!this.sensorManager.registerListener(((SensorEventListener) this), this.sensorManager.getDefaultSensor(1), 2)) {
            this.sensorManager.unregisterListener(((SensorEventListener) this));
            d.w("ShakeListener", "start: Accelerometer not supported");
        }
    }

    public void stopListening() {
        if(this.sensorManager != null) {
            this.sensorManager.unregisterListener(((SensorEventListener) this));
            this.sensorManager = null;
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == 1) {
            long now = System.currentTimeMillis();
            long elapsed = now - this.lastTime;
            // Samples arriving less than 100 ms after the last accepted one are dropped and leave
            // the stored values unchanged.
            if(elapsed >= 100) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // change of acceleration relative to the time since the last sample
                double speed = Math.sqrt(((double)((x - this.lastX) * (x - this.lastX) + (y - this.lastY) * (y - this.lastY) + (z - this.lastZ) * (z - this.lastZ)))) / ((double)elapsed) * 10000;
                // Example: a change of magnitude 25 over 100 ms gives 25/100*10000 = 2500, which
                // is above 2000, so onShake fires; over 200 ms the same change gives 1250 and does
                // not fire.
                if(speed > 2000 && this.listener != null) {
                    this.listener.onShake();
                }

                this.lastTime = now;
                this.lastX = x;
                this.lastY = y;
                this.lastZ = z;
            }
        }
    }
}
