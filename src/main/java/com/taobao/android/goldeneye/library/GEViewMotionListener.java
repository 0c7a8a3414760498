/*
 * Turns motion events into view updates. Each detection sets the GEView's degree from the angle on
 * the given axis, then passes the same angles and axis to every listener in mExternalListenerList.
 */
package com.taobao.android.goldeneye.library;

import com.taobao.android.goldeneye.library.motion.MotionDetector;

import java.util.Iterator;

class GEViewMotionListener implements MotionDetector.MotionDetectorListener {

    GEView view;

    GEViewMotionListener(GEView geView) {
        view = geView;
    }

    @Override
    public void onMotionDetected(MotionDetector.AxisAngles angles, MotionDetector.Axis axis) {
        view.setDegree(angles.getDegree(axis));
        for (Iterator<MotionDetector.MotionDetectorListener> it = view.mExternalListenerList
            .iterator(); it.hasNext();) {
            MotionDetector.MotionDetectorListener listener = it.next();
            listener.onMotionDetected(angles, axis);
        }
    }
}
