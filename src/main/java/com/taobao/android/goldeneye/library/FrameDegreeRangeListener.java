/*
 * Copies the minimum and maximum degree of the view's frame provider into its degree range after a
 * successful load; progress events are ignored.
 */
package com.taobao.android.goldeneye.library;

import android.graphics.Bitmap;

class FrameDegreeRangeListener implements BitmapProvider.LoadListener {
    final GEViewLoadTask task;

    FrameDegreeRangeListener(GEViewLoadTask task) {
        this.task = task;
    }

    @Override
    public void onLoadCompleted(boolean success) {
        // A failed load or a cleared provider leaves the old range in place.
        if (success && this.task.view.mFrameProvider != null) {
            this.task.view.mDegreeRange[0] = this.task.view.mFrameProvider.getMinDegree();
            this.task.view.mDegreeRange[1] = this.task.view.mFrameProvider.getMaxDegree();
        }
    }

    @Override
    public void onLoadProgress(Bitmap bitmap, int i) {
    }
}
