package com.taobao.android.goldeneye.library;

class LoaderReLoadRunnable implements Runnable{

    GEViewLoader loader;

    LoaderReLoadRunnable(GEViewLoader loader1) {
        loader = loader1;
    }

    @Override
    public void run() {
        // Runs only while JNI is supported, a path is set and the provider is still pending.
        // Otherwise the existing state stays.
        if (!BitmapProvider.isJniSupport() || loader.filePath == null || loader.frameProvider == null
                || !loader.frameProvider.isNativeInitPedding()) {
            return;
        }
        loader.status = 0;
        if (loader.loadingTask != null) {
            loader.loadingTask.cancel(true);
            loader.loadingTask = null;
        }
        if (loader.frameProvider != null) {
            loader.frameProvider.destory();
            loader.frameProvider = null;
        }
        // The pending provider has been destroyed, so a fresh task reloads filePath on the shared
        // executor. Status goes from 0 to 1.
        loader.loadingTask = loader.newLoadingTask();
        loader.loadingTask.executeOnExecutor(ExecutorPools.getExecutor(), new Void[0]);
        loader.status = 1;
    }
}
