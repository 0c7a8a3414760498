/*
 * Clears the pop window's mOnScale flag when run, letting the plain gesture detector receive
 * touches again.
 */
package com.taobao.tao.sku.widget;

class ResetScaleRunnable implements Runnable {
    final SkuSingleScalePopWindow.ScaleListener owner;

    ResetScaleRunnable(SkuSingleScalePopWindow.ScaleListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getPopWindow().mOnScale = false;
    }
}
