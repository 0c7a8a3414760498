/*
 * Carries one gyroscope sample: rotation rates about three axes, the sensor timestamp in
 * nanoseconds and the seconds elapsed since the previous sample.
 */
package com.taobao.android.diva.player.feature.motion;

public class MotionMsg {
    /**
     * Fields are public and mutable because MotionMsgProducer reuses one instance and overwrites
     * it on every sensor event.
     */
    public float pitch = 0;
    public float roll = 0;
    public float yaw = 0;
    public long timestamp = 0;
    public double interval = 0;

    private MotionMsg(Builder builder) {
        pitch = builder.pitch;
        roll = builder.roll;
        yaw = builder.yaw;
        timestamp = builder.timestamp;
        interval = builder.interval;
    }

    public MotionMsg() {
    }

    public static final class Builder {
        private float pitch;
        private float roll;
        private float yaw;
        private long timestamp;
        private double interval;

        public Builder pitch(float val) {
            pitch = val;
            return this;
        }

        public Builder roll(float val) {
            roll = val;
            return this;
        }

        public Builder yaw(float val) {
            yaw = val;
            return this;
        }

        public Builder timestamp(long val) {
            timestamp = val;
            return this;
        }

        public Builder interval(double val) {
            interval = val;
            return this;
        }

        /**
         * Copies the builder's values into a new message, and any value never set stays zero.
         */
        public MotionMsg build() {
            return new MotionMsg(this);
        }
    }
}
