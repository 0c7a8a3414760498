/*
 * Restarts a GEView load for filePath while the view's provider is still waiting on native init.
 * It cancels any running task, destroys the provider, clears the image, shows the loading view and
 * hides the logo. It then runs a fresh task from view.newLoadingTask on the shared executor, with
 * mStatus going from 0 to 1.
 */
package com.taobao.android.goldeneye.library;

import android.view.View;

class ReLoadRunnable implements Runnable {

    GEView view;
    String filePath;

    ReLoadRunnable(GEView geView, String filePath1) {
        view = geView;
        filePath = filePath1;
    }

    @Override
    public void run() {
        // After a reload starts, mFrameProvider is null, so a second run of this runnable returns
        // here.
        if (!BitmapProvider.isJniSupport() || this.filePath == null
            || view.mFrameProvider == null || !view.mFrameProvider.isNativeInitPedding()) {
            return;
        }
        view.mGEFilePath = this.filePath;
        view.mStatus = 0;
        if (view.mLoadingTask != null) {
            view.mLoadingTask.cancel(true);
            view.mLoadingTask = null;
        }
        if (view.mFrameProvider != null) {
            view.mFrameProvider.destory();
            view.mFrameProvider = null;
        }
        // The old frame is cleared because the provider that produced it was destroyed above.
        view.mImageView.setImageBitmap(null);
        if (view.mLoadingView != null) {
            view.mLoadingView.setVisibility(View.VISIBLE);
        }
        if (view.mLogo != null) {
            view.mLogo.setVisibility(View.INVISIBLE);
        }
        view.mLoadingTask = view.newLoadingTask();
        view.mLoadingTask.executeOnExecutor(ExecutorPools.getExecutor(), new Void[0]);
        view.mStatus = 1;
    }
}
