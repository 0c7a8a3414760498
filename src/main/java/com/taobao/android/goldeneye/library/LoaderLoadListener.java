/*
 * Handles BitmapProvider load events for a LoaderLoadTask. Each progress frame goes to the
 * loader's postLoadProgressCallback, and a successful completion stores the provider's min and max
 * degrees in degreeRange[0] and [1].
 */
package com.taobao.android.goldeneye.library;

import android.graphics.Bitmap;

class LoaderLoadListener implements BitmapProvider.LoadListener{

    LoaderLoadTask task;

    LoaderLoadListener(LoaderLoadTask geViewLoadTask) {
        task = geViewLoadTask;
    }

    @Override
    public void onLoadProgress(Bitmap bitmap, int frameIndex) {
        task.loader.postLoadProgressCallback(bitmap, frameIndex);
    }


    @Override
    public void onLoadCompleted(boolean result) {
        if (result && task.loader.frameProvider != null) {
            task.loader.degreeRange[0] = task.loader.frameProvider.getMinDegree();
            task.loader.degreeRange[1] = task.loader.frameProvider.getMaxDegree();
        }
    }
}
