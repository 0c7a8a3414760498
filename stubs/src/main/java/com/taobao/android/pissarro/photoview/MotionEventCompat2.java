// Stand-in for the photo picker's pointer helper (com.taobao.android.pissarro.photoview, not in the tree): the pointer
// index that a pointer-up or pointer-down action carries.
package com.taobao.android.pissarro.photoview;

import android.view.MotionEvent;

public class MotionEventCompat2 {
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
