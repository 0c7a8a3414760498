/*
 * Holds one listener's monitoring state: axis, notification threshold, angle range in radians,
 * accumulated angle, last event time and last reported angle. updateMotionRadius adds a step, then
 * wraps or clamps the angle into [minRadius, maxRadius]. invokeListernerIfNecessary notifies the
 * listener once the angle has moved more than radiusThreshold since the last notification. Builder
 * gathers the values and passes them to the constructor.
 */
package com.taobao.android.diva.player.feature.sensor;

public class MotionDetectSetting {
    /**
     * Guards the wrap loops: with a range of zero or below, adding or subtracting the range would
     * loop forever.
     */
    private static final float EPSILON = 0.0001f;
    public final MotionDetector.Axis axis;
    public final float radiusThreshold;
    /**
     * Accumulated angle in radians.
     */
    private float mCurrentRadius = 0.0f;
    public final float minRadius;
    public final float maxRadius;
    /**
     * For 0–360 degrees this is about 6.283 rad, the amount one wrap adds or subtracts.
     */
    public final float radiusRange;
    /**
     * 0 means no event has been seen yet since start or resume.
     */
    private long mPrevUpdateTimeNanos = 0;
    /**
     * The angle at the last notification; the threshold is measured against it.
     */
    private float mPrevUpdatedRadius = 0;
    public final MotionDetector.MotionDetectorListener listener;
    private boolean mPaused = false;
    /**
     * When true the angle wraps inside the range; when false it is clamped.
     */
    private boolean mLoopMode = true;

    /**
     * Fields that are not set stay zero, null or false, so allowLoop is off unless set.
     */
    public static class Builder{
        private MotionDetector.Axis mAxis;
        private float mDegreeThreshold;
        private float mMinRadius;
        private float mMaxRadius;
        private MotionDetector.MotionDetectorListener mListener;
        private boolean mAllowLoop;
        public Builder axis(MotionDetector.Axis axis){
            mAxis = axis;
            return this;
        }

        public Builder degreeThreshold(float degreeThreshold){
            mDegreeThreshold = degreeThreshold;
            return this;
        }

        public Builder minRadius(float minRadius){
            mMinRadius = minRadius;
            return this;
        }

        public Builder maxRadius(float maxRadius){
            mMaxRadius = maxRadius;
            return this;
        }

        public Builder listener(MotionDetector.MotionDetectorListener listener){
            mListener = listener;
            return this;
        }

        public Builder allowLoop(boolean allowLoop){
            mAllowLoop = allowLoop;
            return this;
        }

        public MotionDetectSetting build(){
            return new MotionDetectSetting(mAxis, mDegreeThreshold, mMinRadius, mMaxRadius, mListener, mAllowLoop);
        }

    }
    public MotionDetectSetting(MotionDetector.Axis axis, float degreeThreshold, float minRadius, float maxRadius, MotionDetector.MotionDetectorListener listener, boolean allowLoop){
        this.axis = axis;
        // Degrees become radians, so 1 degree is about 0.01745 rad.
        this.radiusThreshold = (float) (Math.toRadians(degreeThreshold));
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        this.radiusRange = this.maxRadius - this.minRadius;
        this.listener = listener;
        mLoopMode = allowLoop;
    }

    /**
     * Sets the angle absolutely, with no wrap or clamp, and may still notify.
     */
    public void setCurrentRadius(float radius){
        mCurrentRadius = radius;
        invokeListernerIfNecessary();
    }

    public void setAllowLoop(boolean allow){
        mLoopMode = allow;
    }

    public float getCurrentRadius(){
        return mCurrentRadius;
    }

    public void setPrevUpdateTimeNanos(long timeNanos){
        mPrevUpdateTimeNanos = timeNanos;
    }

    public long getPrevUpdateTimeNanos(){
        return mPrevUpdateTimeNanos;
    }

    /**
     * Does not notify; the change shows up at the next update that crosses the threshold.
     */
    public void setOffsetDegree(float degree) {
        mCurrentRadius += (float) Math.toRadians(degree);
    }

    public void updateMotionRadius(float radius){
        mCurrentRadius += radius;
        if (mLoopMode) {
            // Example with range 0–2π: 6.4 becomes 6.4 − 6.283 = 0.117.
            while (mCurrentRadius > this.maxRadius && radiusRange > EPSILON) {
                mCurrentRadius -= radiusRange;
            }
            while (mCurrentRadius < this.minRadius && radiusRange > EPSILON) {
                mCurrentRadius += radiusRange;
            }
        }else{
            // Clamps to the bounds, so the angle stops at minRadius or maxRadius.
            mCurrentRadius = mCurrentRadius > this.maxRadius ? this.maxRadius : mCurrentRadius;
            mCurrentRadius = mCurrentRadius < this.minRadius ? this.minRadius: mCurrentRadius;
        }
        invokeListernerIfNecessary();
    }

    public void setPaused(boolean paused){
        mPaused = paused;
    }

    public boolean isPaused(){
        return mPaused;
    }

    private void invokeListernerIfNecessary(){
        // Compares in radians. Example: with a 1° threshold (0.01745 rad), moving from 0.01 to
        // 0.03 rad differs by 0.02 and notifies; the reported angle becomes 0.03.
        if(Math.abs(mCurrentRadius - mPrevUpdatedRadius) > this.radiusThreshold && null != listener){
            final float degree = (float) (Math.toDegrees(mCurrentRadius));
            // Puts the same degree value in all three fields, so getDegree gives it for any axis.
            // The object comes from the MotionDegree pool.
            listener.onMotionDetected(MotionDetector.MotionDegree.obtain(degree, degree, degree), axis);
            mPrevUpdatedRadius = mCurrentRadius;
        }

    }

}
