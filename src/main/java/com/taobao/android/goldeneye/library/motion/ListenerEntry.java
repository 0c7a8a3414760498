/*
 * Keeps one listener's state for the motion detector: axis, allowed range in radians, notify
 * threshold, current angle and the time of the last sensor event. The builder collects settings
 * and build passes them to the constructor, which converts the degree threshold to radians and
 * precomputes the range width. updateMotionRadius adds angle steps and then wraps or clamps into
 * the range. Both it and setCurrentRadius report to the listener only when the angle has moved
 * more than the threshold since the last report.
 */
package com.taobao.android.goldeneye.library.motion;

import com.taobao.android.goldeneye.library.motion.MotionDetector.Axis;
import com.taobao.android.goldeneye.library.motion.MotionDetector.MotionDetectorListener;

public class ListenerEntry {
        /**
         * Unset builder fields keep Java defaults: null axis and listener, zero threshold and
         * range, and loop false, unlike the entry's own default of true.
         */
        public static class ListenerEntryBuilder {
            private MotionDetector.Axis axisTmp;
            private float threshold;
            private float minRadius;
            private float maxRadius;
            private MotionDetectorListener listenerTmp;
            private boolean allowLoop;

            public ListenerEntryBuilder axis(MotionDetector.Axis axis) {
                axisTmp = axis;
                return this;
            }

            public ListenerEntryBuilder degreeThreshold(float degree) {
                threshold = degree;
                return this;
            }

            public ListenerEntryBuilder minRadius(float radius) {
                minRadius = radius;
                return this;
            }

            public ListenerEntryBuilder maxRadius(float radius) {
                maxRadius = radius;
                return this;
            }

            public ListenerEntryBuilder listener(MotionDetectorListener listener) {
                listenerTmp = listener;
                return this;
            }

            public ListenerEntryBuilder allowLoop(boolean loop) {
                allowLoop = loop;
                return this;
            }

            public ListenerEntry build() {
                return new ListenerEntry(axisTmp, threshold, minRadius, maxRadius, listenerTmp, allowLoop);
            }
        }

        public final Axis axis;

        /**
         * In radians; the constructor converts it from the degrees passed in.
         */
        public final float radiusThreshold;

        public final float minRadius;

        public final float maxRadius;

        /**
         * Width of one wrap; e.g. 0 to 360 degrees gives about 6.283.
         */
        public final float radiusRange;

        public final MotionDetectorListener listener;

        private float currentRadius = 0.0f;

        /**
         * Zero means no time base yet, so the next sensor event only records its timestamp.
         */
        private long prevUpdateTimeNanos = 0;

        /**
         * Angle at the last notification; change is measured against it, not against the previous
         * update, so slow motion builds up until it crosses the threshold.
         */
        private float lastRadius = 0.0f;

        private boolean paused = false;

        private boolean allowLoop = true;

        public ListenerEntry(Axis axis, float radiusThreshold, float minRadius, float maxRadius, MotionDetectorListener listener, boolean allowLoop) {
            this.axis = axis;
            this.radiusThreshold = (float) Math.toRadians(radiusThreshold);
            this.minRadius = minRadius;
            this.maxRadius = maxRadius;
            this.radiusRange = maxRadius - minRadius;
            this.listener = listener;
            this.allowLoop = allowLoop;
        }

        /**
         * Notifies subject to the threshold but does not wrap or clamp the value.
         */
        public void setCurrentRadius(float currentRadius) {
            this.currentRadius = currentRadius;
            notifyListener();
        }

        public void setAllowLoop(boolean allowLoop) {
            this.allowLoop = allowLoop;
        }

        public float getCurrentRadius() {
            return this.currentRadius;
        }

        public void setPrevUpdateTimeNanos(long dt) {
            prevUpdateTimeNanos = dt;
        }

        public long getPrevUpdateTimeNanos() {
            return prevUpdateTimeNanos;
        }

        /**
         * 按偏移角度调整当前弧度
         * @param degree 偏移角度
         */
        public void setOffsetDegree(float degree) {
            // Neither notifies nor bounds the value; wrapping or clamping waits for the next
            // updateMotionRadius.
            currentRadius += (float) Math.toRadians(degree);
        }

        public void updateMotionRadius(float deltaRadius) {
            currentRadius += deltaRadius;

            if (allowLoop) {
                // Wraps by whole range widths; e.g. with range 0 to 2π a radius of 7.0 becomes
                // about 0.717. The 0.0001 guard stops an endless loop when min equals max.
                while (currentRadius > maxRadius && radiusRange > 0.0001f) {
                    currentRadius -= radiusRange;
                }

                while (currentRadius < minRadius && radiusRange > 0.0001f) {
                    currentRadius += radiusRange;
                }
            } else {
                // Without looping the angle stops at the bounds, so motion past an edge is
                // dropped, not remembered.
                currentRadius = currentRadius > maxRadius ? maxRadius : currentRadius;
                currentRadius = currentRadius < minRadius ? minRadius : currentRadius;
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
            // A zero threshold reports any change. All three AxisAngles fields get the same degree
            // value, so the receiver reads it through the axis passed alongside; lastRadius moves
            // only when a report is sent.
            if (Math.abs(currentRadius - lastRadius) > radiusThreshold && listener != null) {
                float degree = (float)Math.toDegrees(currentRadius);
                listener.onMotionDetected(MotionDetector.AxisAngles.obtain(degree, degree, degree), axis);
                lastRadius = currentRadius;
            }
        }

}
