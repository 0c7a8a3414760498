package unnamed;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Calculates device tilt angles, each given as a value between -1 and 1, relative to
 * an initial {@link #setBaseline(float[]) baseline} rotation.
 */
public class TiltCalculator {
    private static final String TAG = TiltCalculator.class.getName();
    /**
     * The same array is returned on every call and overwritten by the next one, so callers must
     * copy values they keep.
     */
    private float[] tiltAngles = new float[3];

    private boolean hasBaseline = false;

    private float[] baseRotation = new float[16];
    private float[] currentRotation = new float[16];
    private float[] remappedRotation = new float[16];
    private float[] remappedBase = new float[16];

    private float sensitivity = 2.0f;

    /**
     * The first event after construction or reset() only records the baseline and returns null.
     * Later events return three values, each in the range -1 to 1.
     */
    public float[] getTilt(@NonNull Context activity, @Nullable SensorEvent rotationEvent) {
        if (rotationEvent == null) return null;

        float[] rotationVector = extractValues(rotationEvent);

        if (!hasBaseline) {
            setBaseline(rotationVector);
            return null;
        }
        // [-3.14, 3.14] is the rotation range
        SensorManager.getRotationMatrixFromVector(currentRotation, rotationVector);

        WindowManager wm = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));
        Display display = wm.getDefaultDisplay();
        // Remaps the axes for the current screen rotation, so tilt follows the screen rather than
        // the device's natural orientation.
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                // getAngleChange fills rotation about z, then x, then y, each in radians.
                SensorManager.getAngleChange(tiltAngles, currentRotation, baseRotation);
                break;
            case Surface.ROTATION_90:
                SensorManager.remapCoordinateSystem(currentRotation,
                        SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X,
                        remappedRotation);
                SensorManager.remapCoordinateSystem(baseRotation,
                        SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X,
                        remappedBase);
                SensorManager.getAngleChange(tiltAngles, remappedRotation, remappedBase);
                break;
            case Surface.ROTATION_180:
                SensorManager.remapCoordinateSystem(currentRotation,
                        SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y,
                        remappedRotation);
                SensorManager.remapCoordinateSystem(baseRotation,
                        SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y,
                        remappedBase);
                SensorManager.getAngleChange(tiltAngles, remappedRotation, remappedBase);
                break;
            case Surface.ROTATION_270:
                SensorManager.remapCoordinateSystem(currentRotation,
                        SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X,
                        remappedRotation);
                SensorManager.remapCoordinateSystem(baseRotation,
                        SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X,
                        remappedBase);
                SensorManager.getAngleChange(tiltAngles, remappedRotation, remappedBase);
                break;
        }
        for (int i = 0; i < tiltAngles.length; i++) {
            // Scaled as angle / π × sensitivity and clamped to ±1. With the default of 2, 0.5 rad
            // gives about 0.318, and π/2 rad or more gives 1.
            tiltAngles[i] /= Math.PI;
            tiltAngles[i] *= sensitivity;
            if (tiltAngles[i] > 1) {
                tiltAngles[i] = 1;
            }
            if (tiltAngles[i] < -1) {
                tiltAngles[i] = -1;
            }
        }
        return tiltAngles;
    }

    @NonNull float[] extractValues(@NonNull SensorEvent rotationEvent) {
        float[] rotationVector;
        if (rotationEvent.values.length > 4) {
            // Only the first 4 values of the rotation vector are used.
            if (lastValues == null) lastValues = new float[4];//加个缓存
            // The cached array is reused by the next event, so a previous result is overwritten.
            System.arraycopy(rotationEvent.values, 0, lastValues, 0, 4);
            rotationVector = lastValues;
        } else {
            rotationVector = rotationEvent.values;
        }
        return rotationVector;
    }

    private float[] lastValues;

    /**
     * Sets the initial position from which all tilts are calculated.
     */
    protected void setBaseline(float[] rotationVector) {
        SensorManager.getRotationMatrixFromVector(baseRotation, rotationVector);
        hasBaseline = true;
    }

    /**
     * Forgets the initial position, so that the next rotation event sets a new baseline.
     */
    public void reset() {
        hasBaseline = false;
    }

    public float getSensitivity() {
        return sensitivity;
    }

    /**
     * @param sensitivity This value multiplies all input rotation angles. It will affect the angular distance that corresponds to an axis value of 1.
     *                    Defaults to 2. The bigger the value, the better sensitivy your controller has. The small the value, the more required physical movement is required.
     */
    public void setSensitivity(float sensitivity) {
        // Zero or negative values are rejected, since they would cancel or invert every tilt.
        if (sensitivity <= 0) throw new IllegalArgumentException("Tilt sensitivity must be positive");
        this.sensitivity = sensitivity;
    }
}
