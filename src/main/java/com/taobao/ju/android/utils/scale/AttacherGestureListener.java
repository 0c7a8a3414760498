/*
 * Gesture callback for a PhotoViewAttacher that turns a detected long press into a call to the
 * attacher's long-click listener.
 */
package com.taobao.ju.android.utils.scale;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.verify.Verifier;

class AttacherGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PhotoViewAttacher attacher;

    AttacherGestureListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // No listener set means long presses are ignored. The view passed is whatever
        // viewReference currently holds, cast to View.
        if (attacher.longClickListener != null) {
            attacher.longClickListener.onLongClick((View) attacher.viewReference.get());
        }
    }
}
