/*
 * Detects shakes from the accelerometer. It registers itself in the constructor and compares each
 * reading with the previous one at most every 100 ms. It calls the listener when the scaled rate
 * of change passes a threshold. stop() unregisters and drops the SensorManager, and start()
 * fetches it again and re-registers.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    /**
     * Needed by start() to fetch the SensorManager.
     */
    private Context context;

   
    private SensorManager sensorManager;

  
    /**
     * lastX, lastY, lastZ and lastUpdateTime hold the previous sample and start at 0. The first
     * event therefore divides by nearly the whole epoch in milliseconds and its speed is close to
     * zero, so it never fires.
     */
    private float lastX;

   
    private float lastY;

   
    private float lastZ;

 
    private long lastUpdateTime;

    
    /**
     * Listening begins here, before any listener is set, so shakes detected before setListener are
     * ignored.
     */
    public ShakeDetector(Context context) {
        this.context = context;
        start();
    }

  
    private OnShakeListener listener;

  
    public void setListener(OnShakeListener listener) {
        this.listener = listener;
    }

    /**
     * 开始监听
     */
    public void start() {

        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager == null) {
                LogUtil3.logWarning("ShakeListener", "start: Sensors not supported"); //$NON-NLS-1$
            } else {
                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (accelerometer == null) {
                    LogUtil3.logWarning("ShakeListener", "start: TYPE_ACCELEROMETER Sensor not find"); //$NON-NLS-1$
                } else {
                    // If registration fails, the listener is unregistered and only a warning is
                    // logged; there is no exception or return value to signal it.
                    boolean supported = sensorManager.registerListener(this, accelerometer, 2);
                    if (!supported) {
                        sensorManager.unregisterListener(this);
                        LogUtil3.logWarning("ShakeListener", "start: Accelerometer not supported"); //$NON-NLS-1$
                    }
                }
            }
        } catch (Exception e) {
          
        }
    }

  
    /**
     * Setting sensorManager to null makes repeated stop() calls do nothing.
     */
    public void stop() {
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                sensorManager = null;
            }
        } catch (Exception e) {
          
        }
    }

    public interface OnShakeListener {
        /**
         * 摇一摇
         */
        public void onShake();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events are registered, but the type is checked anyway.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long currentTime = System.currentTimeMillis();
            long timeDuration = currentTime - lastUpdateTime;
            // Events less than 100 ms after the last accepted sample are dropped without updating
            // the baseline.
            if (timeDuration >= 100) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                float deltX = x - lastX;
                float deltY = y - lastY;
                float deltZ = z - lastZ;
                double sqrt = Math.sqrt(deltX * deltX + deltY * deltY + deltZ * deltZ);
                // The change is the Euclidean distance between readings in m/s², divided by
                // elapsed ms and multiplied by 10000. A change of 25 over 100 ms gives 2500, which
                // fires; a change of 3 over 100 ms gives 300, which does not.
                double speed = sqrt / timeDuration * 10000;
                if (speed > 2000) {
                    if (listener != null) {
                        listener.onShake();
                    }
                }
                // The baseline moves whether or not a shake fired, so each sample is compared only
                // with the one before it.
                lastUpdateTime = currentTime;
                lastX = x;
                lastY = y;
                lastZ = z;
            }
        }
    }

}
