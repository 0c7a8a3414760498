package com.taobao.ju.android.ge.motion;

import android.content.Context;

public interface MotionDetector {
    interface MotionDetectorListener {
        /**
         * When motion is detected.
         *
         * @param degree
         *            The degree of the motion detector movement.
         * @param axis
         *            The direction of the motion degree.
         */
        void onMotionDetected(MotionDegree degree, Axis axis);
    }

    /**
     * Angle values passed to listeners. Instances come from a small static pool linked through
     * nextInPool.
     */
    class MotionDegree {

        /**
         * A recycled pool of <code>MotionDegree</code> objects
         */
        private static MotionDegree recycledPool;

        /**
         * The maximum number of objects kept in the pool
         */

        private static final int MAX_POOL_SIZE = 5;

        private static int poolSize = 0;

        /**
         * Instantiates a new, empty <code>MotionDegree</code> object
         */
        public MotionDegree() {
        }

        /**
         * Obtains a new instance of <code>MotionDegree</code> from the recycled pool
         */
        public static MotionDegree obtain() {
            MotionDegree obj = null;

            // Takes the head of the pool. Values from the previous use are not cleared;
            // obtain(yaw, pitch, roll) overwrites them.
            if (recycledPool != null) {
                obj = recycledPool;
                recycledPool = obj.nextInPool;
                obj.nextInPool = null;
                poolSize--;
            } else {
                // An empty pool allocates a new instance instead of failing.
                obj = new MotionDegree();
            }

            return obj;
        }

        public static MotionDegree obtain(float yaw, float pitch, float roll) {
            MotionDegree obj = obtain();

            obj.yaw = yaw;
            obj.pitch = pitch;
            obj.roll = roll;

            return obj;
        }

        MotionDegree nextInPool;

        float yaw;
        float pitch;
        float roll;

        /**
         * Recycle this instance of <code>MotionDegree</code> to the pool for later use
         */
        public void recycle() {
            // Once 5 instances are pooled, further recycled ones are simply not kept.
            if (poolSize < MAX_POOL_SIZE) {
                nextInPool = recycledPool;
                recycledPool = this;
                poolSize++;
            }
        }

        /*
         * returns the degree for the given axis
         */
        public float getDegree(Axis axis) {
            float degree;
            // A null axis throws NullPointerException here. ALL falls to the default case and
            // yields 0.
            switch (axis) {
                case YAW:
                    degree = yaw;
                    break;
                case PITCH:
                    degree = pitch;
                    break;
                case ROLL:
                    degree = roll;
                    break;
                default:
                    degree = 0.0f;
                    break;
            }
            return degree;
        }
    }

    /**
     * The stored name is the same as the constant name, and toString returns it.
     */
    enum Axis {

        YAW("YAW"), PITCH("PITCH"), ROLL("ROLL"), ALL("ALL");

        private String mName;

        Axis(String name) {
            mName = name;
        }

        @Override
        public final String toString() {
            return mName;
        }
    }

    /**
     * Start monitor motion detector changed.
     *
     * @param axis
     *            The direction should to monitor, don't support all.
     * @param degreeThreshold
     *            The threshold degree of the direction.
     * @return Whether is started.
     */
    boolean startMonitor(Context context, MotionDetectorListener listener, Axis axis, float degreeThreshold);

    void stopMonitor(Context context, MotionDetectorListener listener);

    void pause(MotionDetectorListener listener);

    void resume(MotionDetectorListener listener);

    /**
     * set the current motion by degree.
     */
    void updateMotionByDegree(float degree);
}
