/*
 * On success, stores the loader provider's minimum and maximum degree in the loader's degree
 * range; each progress update is forwarded to the loader.
 */
package com.taobao.android.goldeneye.library;

import android.graphics.Bitmap;

class LoaderFrameListener implements BitmapProvider.LoadListener {
    final GEViewLoaderLoadTask task;

    LoaderFrameListener(GEViewLoaderLoadTask task) {
        this.task = task;
    }

    @Override
    public void onLoadCompleted(boolean success) {
        // Skips the update when the loader has already dropped its provider.
        if (success && this.task.loader.frameProvider != null) {
            this.task.loader.degreeRange[0] = this.task.loader.frameProvider.getMinDegree();
            this.task.loader.degreeRange[1] = this.task.loader.frameProvider.getMaxDegree();
        }
    }

    @Override
    public void onLoadProgress(Bitmap bitmap, int i) {
        this.task.loader.postLoadProgressCallback(bitmap, i);
    }
}
