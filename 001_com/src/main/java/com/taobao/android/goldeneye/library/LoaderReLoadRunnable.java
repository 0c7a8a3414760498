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
        if (!BitmapProvider.isJniSupport() || loader.mFilePath == null || loader.mFrameProvider == null
                || !loader.mFrameProvider.isPending()) {
            return;
        }
        loader.mStatus = 0;
        if (loader.mLoadingTask != null) {
            loader.mLoadingTask.cancel(true);
            loader.mLoadingTask = null;
        }
        if (loader.mFrameProvider != null) {
            loader.mFrameProvider.destory();
            loader.mFrameProvider = null;
        }
        // The pending provider has been destroyed, so a fresh task reloads mFilePath on the shared
        // executor. Status goes from 0 to 1.
        loader.mLoadingTask = loader.newLoadingTask();
        loader.mLoadingTask.executeOnExecutor(ExecutorHolder.getExecutor(), new Void[0]);
        loader.mStatus = 1;
    }
}
