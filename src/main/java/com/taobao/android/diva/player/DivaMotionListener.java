/*
 * Feeds sensor motion into a DivaView. Each detected motion first sets the view's degree for the
 * reported axis. The same degree and axis are then passed to every listener in the view's
 * mExternalListenerList, in list order.
 */
package com.taobao.android.diva.player;

import com.taobao.android.diva.player.feature.sensor.MotionDetector;

import java.util.Iterator;

class DivaMotionListener implements MotionDetector.MotionDetectorListener {

    final DivaView divaView;

    DivaMotionListener(DivaView divaView) {
        this.divaView = divaView;
    }

    public void onMotionDetected(MotionDetector.MotionDegree degree, MotionDetector.Axis axis) {
        this.divaView.setDegree(degree.getDegree(axis));
        Iterator iterator = this.divaView.mExternalListenerList.iterator();

        while(iterator.hasNext()) {
            MotionDetector.MotionDetectorListener listener = (MotionDetector.MotionDetectorListener)iterator.next();
            listener.onMotionDetected(degree, axis);
        }

    }
}
