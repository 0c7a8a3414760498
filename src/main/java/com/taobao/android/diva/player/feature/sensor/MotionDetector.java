/*
 * Sets the contract for angle monitoring: start and stop a listener on an axis, pause or resume
 * it, or release all listeners. It also defines the Axis choices, a pooled MotionDegree value
 * holding yaw, pitch and roll, and the callback interface that receives them.
 */
package com.taobao.android.diva.player.feature.sensor;

import android.content.Context;

public interface MotionDetector {

    boolean startMonitor(Context context, MotionDetectorListener listener, Axis axis, float degreeThreshold);

    void stopMonitor(Context context, MotionDetectorListener listener);

    void pause(MotionDetectorListener listener);

    void resume(MotionDetectorListener listener);

    void releaseAllListeners(Context context);

    /**
     * toString returns the same text as each constant's name.
     */
    public enum Axis{
        YAW("YAW"),
        PITCH("PITCH"),
        ROLL("ROLL"),
        ALL("ALL");

        private String mName = null;

        private Axis(String name){
            mName = name;
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    /**
     * Reuses instances through a static singly linked pool that runs through next and holds at
     * most MAX_POOL_SIZE (5) objects.
     */
    public static class MotionDegree{
        float pitch;
        float roll;
        float yaw;
        private static final float ROUND_DEGREE = 360f;
        MotionDegree next;
        private static MotionDegree sPool;
        private static int sPoolSize = 0;
        private static final int MAX_POOL_SIZE = 5;

        /**
         * Takes the head of the pool or creates a new object. A reused object keeps its old angle
         * values unless the three-argument obtain overwrites them.
         */
        public static MotionDegree obtain(){
            MotionDegree md;
            if(null != sPool){
                md = sPool;
                sPool = md.next;
                md.next = null;
                sPoolSize--;
            }else{
                md = new MotionDegree();
            }
            return md;
        }

        public static MotionDegree obtain(float yaw, float pitch, float roll){
            MotionDegree md = obtain();
            md.yaw = yaw;
            md.pitch = pitch;
            md.roll = roll;
            return md;
        }

        /**
         * When the pool already holds 5 objects, the instance is not kept. Its fields are not
         * cleared.
         */
        public void recycle(){
            if(sPoolSize < MAX_POOL_SIZE){
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }

        /**
         * Returns 0 for ALL.
         */
        public float getDegree(MotionDetector.Axis mAxis) {
            float degree = 0.0f;
            switch (mAxis) {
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
                    break;
            }
            return degree;
        }
    }

    /**
     * Receives the current angle in degrees; MotionDetectSetting fills every field of md with that
     * value.
     */
    interface MotionDetectorListener{
        void onMotionDetected(MotionDegree md, Axis axis);
    }

}
