/*
 * Handles BitmapProvider load events for a GEViewLoadTask. Progress is ignored, and a successful
 * completion copies the provider's min and max degrees into the view's mDegreeRange[0] and [1].
 */
package com.taobao.android.goldeneye.library;

import android.graphics.Bitmap;

class GEViewLoadListener implements BitmapProvider.LoadListener{

    GEViewLoadTask task;

    GEViewLoadListener(GEViewLoadTask geViewLoadTask) {
        task = geViewLoadTask;
    }

    @Override
    public void onLoadProgress(Bitmap bitmap, int frameIndex) {
    }

    @Override
    public void onLoadCompleted(boolean result) {
        if (result && task.view.mFrameProvider != null) {
            task.view.mDegreeRange[0] = task.view.mFrameProvider.getMinDegree();
            task.view.mDegreeRange[1] = task.view.mFrameProvider.getMaxDegree();
        }
    }
}
