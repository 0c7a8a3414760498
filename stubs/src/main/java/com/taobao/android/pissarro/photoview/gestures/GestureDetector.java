// Stand-in for the photo picker's gesture detector type (com.taobao.android.pissarro.photoview.gestures, not in the
// tree).
package com.taobao.android.pissarro.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);
}
