/*
 * Clears the popup's scaling flag; posted 300 ms after a pinch ends.
 */
package com.taobao.tao.sku.widget;

class ResetFlagRunnable implements Runnable {
    final ZoomImagePopup.ScaleListener listener;

    ResetFlagRunnable(ZoomImagePopup.ScaleListener parent) {
        listener = parent;
    }

    @Override
    public void run() {
        listener.owner.scaling = false;
    }
}
