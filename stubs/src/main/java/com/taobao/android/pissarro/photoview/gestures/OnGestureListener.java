// Stand-in for the photo picker's gesture callbacks (com.taobao.android.pissarro.photoview.gestures, not in the tree).
package com.taobao.android.pissarro.photoview.gestures;

public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
