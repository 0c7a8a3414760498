/*
 * Touch listener that closes the current FloatWindow bubble and returns false so the touch still
 * reaches other handlers.
 */
package com.taobao.tao.sku.widget;

import android.view.MotionEvent;
import android.view.View;

final class DismissOnTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        FloatWindow.dismiss();
        return false;
    }
}
