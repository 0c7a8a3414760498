// Stand-in for the SKU SDK's multitouch GestureDetector (outside code): the platform detector, with an
// onUp callback when a gesture ends.
package com.taobao.tao.sku.widget.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class GestureDetector extends android.view.GestureDetector {
    private final SimpleOnGestureListener mListener;

    public GestureDetector(Context context, SimpleOnGestureListener listener) {
        super(context, listener);
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            handled |= mListener.onUp(ev);
        }
        return handled;
    }

    public static class SimpleOnGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
        public boolean onUp(MotionEvent ev) {
            return false;
        }
    }
}
