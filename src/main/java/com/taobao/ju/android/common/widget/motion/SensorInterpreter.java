package com.taobao.ju.android.common.widget.motion;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Utility class to interpret raw vectors from sensors into meaningful orientation information.
 */
public class SensorInterpreter {

    private static final String TAG = SensorInterpreter.class.getName();

    /**
     * The same array is returned to callers on every event and overwritten by the next call.
     */
    private float[] mTiltVector = new float[3];

    private boolean mTargeted = false;
    private float[] mTargetMatrix = new float[16];
    private float[] mRotationMatrix = new float[16];
    private float[] mOrientedRotationMatrix = new float[16];
    private float[] mOrientedTargetMatrix = new float[16];

    private float mTiltSensitivity = 2;
    private float[] mTruncatedRotationVector;

    /**
     * Interprets a sensor reading into a normalized vector. If this was the first reading on new
     * event, no vector will be calculated, but the delta will be solved relative to the current
     * vector on the next call.
     * @param context     The current context to observe window position
     *                    Must conform to this interpreter's use case
     * @param sensorEvent The next sensor reading from the device
     * @return null if this was the first event or no sensorEvent exists, and a normalized
     * rotation vector otherwise.
     */
    public float[] interpretSensorEvent(@NonNull Context context,
                                        @Nullable SensorEvent sensorEvent) {
        float[] tiltVector = null;

        if (sensorEvent != null) {
            float[] vectorValues = getRotationVectorFromSensorEvent(sensorEvent);

            // The first reading after construction or reset() only sets the reference orientation
            // and returns null.
            if (!mTargeted) {
                setTargetVector(vectorValues);
            } else {
                SensorManager.getRotationMatrixFromVector(mRotationMatrix, vectorValues);
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                // The rotation matrix is remapped to the current display rotation, so angles
                // follow the screen axes as the user sees them.
                int orientation = windowManager.getDefaultDisplay().getRotation();
                switch(orientation) {
                    case Surface.ROTATION_0:
                        SensorManager.getAngleChange(mTiltVector, mRotationMatrix, mTargetMatrix);
                        break;
                    case Surface.ROTATION_90:
                        SensorManager.remapCoordinateSystem(mRotationMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, mOrientedRotationMatrix);
                        SensorManager.remapCoordinateSystem(mTargetMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, mOrientedTargetMatrix);
                        SensorManager.getAngleChange(mTiltVector, mOrientedRotationMatrix, mOrientedTargetMatrix);
                        break;
                    case Surface.ROTATION_180:
                        SensorManager.remapCoordinateSystem(mRotationMatrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, mOrientedRotationMatrix);
                        SensorManager.remapCoordinateSystem(mTargetMatrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, mOrientedTargetMatrix);
                        SensorManager.getAngleChange(mTiltVector, mOrientedRotationMatrix, mOrientedTargetMatrix);
                        break;
                    case Surface.ROTATION_270:
                        SensorManager.remapCoordinateSystem(mRotationMatrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, mOrientedRotationMatrix);
                        SensorManager.remapCoordinateSystem(mTargetMatrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, mOrientedTargetMatrix);
                        SensorManager.getAngleChange(mTiltVector, mOrientedRotationMatrix, mOrientedTargetMatrix);
                        break;
                    default:
                        SensorManager.getAngleChange(mTiltVector, mOrientedRotationMatrix, mTargetMatrix);
                        break;
                }
                for (int i = 0; i < mTiltVector.length; i++) {
                    // Converts the angle change in radians to a share of π, scales it by
                    // sensitivity and clamps it to [-1, 1]. For example, 0.3 rad with sensitivity
                    // 2 gives 0.3 / π * 2 ≈ 0.19. With the default of 2, the clamp is reached at
                    // π/2 rad.
                    mTiltVector[i] /= Math.PI;
                    mTiltVector[i] *= mTiltSensitivity;
                    if (mTiltVector[i] > 1) {
                        mTiltVector[i] = 1.0f;
                    } else if (mTiltVector[i] < -1) {
                        mTiltVector[i] = -1.0f;
                    }
                }

                tiltVector = mTiltVector;
            }
        }

        return tiltVector;
    }

    /**
     * Retrieves the relevant vector from a sensor event, which is the first 4 values of the array
     * if a there are more than four elements in the array; see the {@code values[]} in
     * {@link android.hardware.SensorEvent}.
     * @param sensorEvent The event to inspect
     * @return The vector representation of the rotation event
     */
    @NonNull
    float[] getRotationVectorFromSensorEvent(@NonNull SensorEvent sensorEvent) {
        float[] vectorValues;

        // Only the first four components are passed on. The four-element buffer is allocated once
        // and reused, so the array returned here is overwritten by the next event.
        if (sensorEvent.values.length > 4) {
            if (mTruncatedRotationVector == null) {
                mTruncatedRotationVector = new float[4];
            }

            System.arraycopy(sensorEvent.values, 0, mTruncatedRotationVector, 0, 4);
            vectorValues = mTruncatedRotationVector;
        } else {
            vectorValues = sensorEvent.values;
        }

        return vectorValues;
    }


    /**
     * If no target rotation matrix has been established, it will be updated with reference to this
     * vector
     * @param vectorValues the normalized rotation vector representing the current device orientation
     */
    protected void setTargetVector(float[] vectorValues) {
        // Stores the reference matrix that later readings are compared against in getAngleChange.
        SensorManager.getRotationMatrixFromVector(mTargetMatrix, vectorValues);
        mTargeted = true;
    }

    /**
     * Clears the reference orientation so that the next reading defines
     * an updated reference point.
     */
    public void reset() {
        // Only the flag is cleared. The old matrix remains until the next reading overwrites it.
        mTargeted = false;
    }

    /**
     * Returns the current multiplier for all tilt vectors readings
     */
    public float getTiltSensitivity() {
        return mTiltSensitivity;
    }

    /**
     * Sets the multiplier to all tilt vectors returned by interpretSensorEvent
     * @param tiltSensitivity a positive floating point value to use as the multiplier
     */
    public void setTiltSensitivity(float tiltSensitivity) {
        // Zero and negative values are rejected, so all tilt output keeps the sign of the device
        // movement.
        if (tiltSensitivity <= 0) {
            throw new IllegalArgumentException("Tilt sensitivity must be positive");
        }

        mTiltSensitivity = tiltSensitivity;
    }
}
