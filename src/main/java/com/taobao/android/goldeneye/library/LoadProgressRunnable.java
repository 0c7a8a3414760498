/*
 * Runnable that gives every callback registered on the loader the loader's frameBp bitmap and the
 * progress value fixed at construction.
 */
package com.taobao.android.goldeneye.library;

class LoadProgressRunnable implements Runnable {
    final int progress;
    final GEViewLoader loader;

    LoadProgressRunnable(GEViewLoader loader, int progress) {
        this.loader = loader;
        this.progress = progress;
    }

    @Override
    public void run() {
        for (GEViewLoader.GELoadCallback callback : this.loader.loadCallbacks) {
            callback.onLoadProgress(this.loader.frameBp, this.progress);
        }
    }
}
