/*
 * Holds one listener's state for one axis: its range in radians, its notify threshold, the current
 * angle, the last sensor timestamp and a pause flag. Callers either set an absolute angle through
 * setCurrentRadius or add a delta through updateMotionRadius, which wraps or clamps to the range.
 * Both paths end in notifyListener, which calls the listener only once the angle has moved past
 * the threshold since the last call. The Builder gathers the values and passes them to the
 * constructor.
 */
package com.taobao.ju.android.ge.motion;

import com.taobao.ju.android.ge.motion.MotionDetector.Axis;
import com.taobao.ju.android.ge.motion.MotionDetector.MotionDegree;
import com.taobao.ju.android.ge.motion.MotionDetector.MotionDetectorListener;

public class MotionDetectSetting {
    public final Axis axis;
    public final float radiusThreshold;
    public final float minRadius;
    public final float maxRadius;
    // maxRadius - minRadius
    public final float radiusRange;
    public final MotionDetector.MotionDetectorListener listener;
    private float currentRadius = 0;
    /**
     * Zero means there is no earlier timestamp yet, so the first sensor event only records a
     * baseline and applies no rotation.
     */
    private long prevUpdateTimeNanos = 0;;
    /**
     * Starts at 0, so the first notification needs the angle to differ from 0 by more than the
     * threshold.
     */
    private float lastNotifiedRadius = 0;
    private boolean paused = false;
    
    /**
     * Whether the value loops around between min and max,
     * otherwise it is clamped to the range
     */
    private boolean allowLoop = true;

    public MotionDetectSetting(Axis axis, float degreeThreshold, float minRadius, float maxRadius, MotionDetectorListener listener, boolean allowLoop) {
        super();
        this.axis = axis;
        // The threshold arrives in degrees and is kept in radians, e.g. 1 degree becomes about
        // 0.01745.
        this.radiusThreshold = (float) Math.toRadians(degreeThreshold);
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        // Used as the wrap step in updateMotionRadius; for 0 to 360 degrees it is about 6.2832.
        this.radiusRange = maxRadius - minRadius;
        this.listener = listener;
        this.allowLoop = allowLoop;
    }

    public void setCurrentRadius(float currentRadius) {
        this.currentRadius = currentRadius;
        notifyListener();
    }
    
    public void setAllowLoop(boolean allowLoop) {
        this.allowLoop = allowLoop;
    }

    public float getCurrentRadius() {
        return currentRadius;
    }

    public void setPrevUpdateTimeNanos(long prevUpdateTimeNanos) {
        this.prevUpdateTimeNanos = prevUpdateTimeNanos;
    }

    public long getPrevUpdateTimeNanos() {
        return prevUpdateTimeNanos;
    }

    /**
     * offset the currentDegree by given degree
     */
    public void setOffsetDegree(float offsetDegree) {
        // Shifts the angle with no wrapping, clamping or notification; the range is applied on the
        // next updateMotionRadius call.
        currentRadius += (float) Math.toRadians(offsetDegree);
    }

    /**
     * update the current radius by delta value, will handle the range limit automatically
     */
    public void updateMotionRadius(float deltaRadius) {
        currentRadius += deltaRadius;
        if(allowLoop) {
            // wrap the value into [minRadius, maxRadius]
            while (currentRadius > maxRadius && radiusRange > 1e-4f) {
                currentRadius -= radiusRange;
            }
            while (currentRadius < minRadius && radiusRange > 1e-4f) {
                currentRadius += radiusRange;
            }
        }
        else
        {
            currentRadius = currentRadius > maxRadius ? maxRadius:currentRadius;
            currentRadius = currentRadius < minRadius ? minRadius:currentRadius;
        }

        notifyListener();
    }
    
    

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    private void notifyListener() {
        // only update if the difference is bigger than threshold
        if (Math.abs(currentRadius - lastNotifiedRadius) > radiusThreshold && listener != null) {
            float updatedDegree = (float) Math.toDegrees(currentRadius);
            // All three fields get the same value, so getDegree returns it for YAW, PITCH or ROLL.
            MotionDegree motionDegree = MotionDegree.obtain(updatedDegree, updatedDegree, updatedDegree);

            listener.onMotionDetected(motionDegree, axis);
            // Updated only when a notification fires, so small changes add up until together they
            // pass the threshold.
            lastNotifiedRadius = currentRadius;
        }
    }

    public static class Builder {
        private Axis axis;
        private float degreeThreshold;
        private float minRadius;
        private float maxRadius;
        private MotionDetectorListener listener;
        private boolean allowLoop;

        public Builder() {
        }

        public Builder axis(Axis axis) {
            this.axis = axis;

            return this;
        }

        public Builder degreeThreshold(float degreeThreshold) {
            this.degreeThreshold = degreeThreshold;

            return this;
        }

        public Builder minRadius(float minRadius) {
            this.minRadius = minRadius;

            return this;
        }

        public Builder maxRadius(float maxRadius) {
            this.maxRadius = maxRadius;

            return this;
        }

        public Builder listener(MotionDetectorListener listener) {
            this.listener = listener;

            return this;
        }
        
        public Builder allowLoop(boolean allowLoop){
            this.allowLoop = allowLoop;
            
            return this;
        }

        public MotionDetectSetting build() {
            // The threshold is passed in degrees, while min and max are already in radians.
            return new MotionDetectSetting(axis, degreeThreshold, minRadius, maxRadius, listener, allowLoop);
        }
    }
}
