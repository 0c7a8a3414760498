/*
 * Restarts a GEView load for a given path while its frame provider is still waiting on native
 * initialisation. It tears down the old task and provider, resets the image and indicators, and
 * starts a fresh loading task on the shared executor.
 */
package com.taobao.android.goldeneye.library;

class GEViewReloadRunnable implements Runnable {
    final String filePath;
    final GEView view;

    GEViewReloadRunnable(GEView view, String filePath) {
        this.view = view;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder();
        sb.append("reLoadIfPreviousBlocked in run, this --> ");
        sb.append(this);
        sb.append(", GEView --> ");
        sb.append(this.view);
        sb.toString();
        // Does nothing unless JNI is supported, a path was given, and the view's provider exists
        // and is still pending.
        if (BitmapProvider.isJniSupport() && this.filePath != null && this.view.mFrameProvider != null && this.view.mFrameProvider.isNativeInitPedding()) {
            this.view.mGEFilePath = this.filePath;
            this.view.mStatus = 0;
            if (this.view.mLoadingTask != null) {
                this.view.mLoadingTask.cancel(true);
                this.view.mLoadingTask = null;
            }
            if (this.view.mFrameProvider != null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("reLoadIfPreviousBlocked in run, destroy native provider, this--> ");
                sb2.append(this);
                sb2.append(", GEView --> ");
                sb2.append(this.view);
                sb2.toString();
                // Destroying and nulling the provider first means the new task starts with no
                // provider.
                this.view.mFrameProvider.destory();
                this.view.mFrameProvider = null;
            }
            this.view.mImageView.setImageBitmap(null);
            if (this.view.mLoadingView != null) {
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the loading indicator is shown
                // and the logo hidden during the reload.
                this.view.mLoadingView.setVisibility(0);
            }
            if (this.view.mLogo != null) {
                this.view.mLogo.setVisibility(4);
            }
            this.view.mLoadingTask = this.view.newLoadingTask();
            this.view.mLoadingTask.executeOnExecutor(ExecutorPools.getExecutor(), new Void[0]);
            this.view.mStatus = 1;
        }
    }
}
