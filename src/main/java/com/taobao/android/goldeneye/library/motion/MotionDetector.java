/*
 * Defines the motion detector contract: start and stop monitoring per listener, pause, resume and
 * release of all listeners. It also holds the Axis enum, the listener callback and AxisAngles, a
 * small pooled holder of yaw, pitch and roll values.
 */
package com.taobao.android.goldeneye.library.motion;

import android.content.Context;

public interface MotionDetector {

    public enum Axis {
        YAW("YAW"), PITCH("PITCH"), ROLL("ROLL"), ALL("ALL");

        private String mName;

        Axis(String name) {
            this.mName = name;
        }

        @Override
        public String toString() {
            return this.mName;
        }
    }

    public class AxisAngles {
		/**
		 * Singly linked free list threaded through next; obtain pops the head or allocates a new
		 * object, and recycle pushes while fewer than five are held.
		 */
		private static AxisAngles pool;
		private static int poolSize = 0;

		public static AxisAngles obtain() {
			AxisAngles obtainedAxisAngles = null;
			if (pool != null) {
				obtainedAxisAngles = pool;
				pool = obtainedAxisAngles.next;
				obtainedAxisAngles.next = null;
				--poolSize;
			}

			if (obtainedAxisAngles == null) {
				obtainedAxisAngles = new AxisAngles();
			}

			return obtainedAxisAngles;
		}
		
		public static AxisAngles obtain(float yaw, float picth, float roll) {
			AxisAngles obtainedAxisAngles = obtain();
			obtainedAxisAngles.yaw = yaw;
			obtainedAxisAngles.pitch = picth;
			obtainedAxisAngles.roll = roll;
			return obtainedAxisAngles; 
		}

        float yaw, pitch, roll;
        
        AxisAngles next;
        
		/**
		 * After recycling, the caller must stop using the object, since a later obtain may hand it
		 * out again and overwrite its angles; beyond five pooled objects it is left for garbage
		 * collection.
		 */
		public void recycle() {
			if (poolSize < 5) {
				next = pool;
				pool = this;
				++poolSize;
		    }
		}
		
		/**
		 * ALL gives 0.
		 */
		public float getDegree(Axis axis) {
			switch (axis) {
			case YAW:
				return yaw;
			case PITCH:
				return pitch;
			case ROLL:
				return roll;
			default:
				return 0.0f;
			}
		}
    }

    public interface MotionDetectorListener {
        void onMotionDetected(AxisAngles axisAngles, Axis axis);
    }

    void pause(MotionDetectorListener listener);

	void releaseAllListeners(Context context);

    /**
     * In GyroMotionDetector the threshold is the notify step in degrees, with non-positive values
     * replaced by a default.
     */
    boolean startMonitor(Context context, MotionDetectorListener listener, Axis axis, float threshold);

	void stopMonitor(Context context, MotionDetectorListener listener);

    void resume(MotionDetectorListener listener);
}
