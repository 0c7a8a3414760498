/*
 * Gives one progress step to every GELoadCallback queued on the loader, passing the loader's
 * current frameBp with this position.
 */
package com.taobao.android.goldeneye.library;

class LoaderProgressRunnable implements Runnable{

    GEViewLoader loader;
    int position;

    LoaderProgressRunnable(GEViewLoader loader1, int index) {
        loader = loader1;
        position = index;
    }

    @Override
    public void run() {
        for (GEViewLoader.GELoadCallback callback : loader.loadCallbacks) {
            callback.onLoadProgress(loader.frameBp, position);
        }
    }
}
