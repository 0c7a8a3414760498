/*
 * Runs one file load for a GEViewLoader on a background thread and reports the outcome to the
 * loader's callbacks on the main thread. The loader's taskTag marks the current request, and each
 * stage compares it with this task's tag, so a superseded task neither changes status nor keeps
 * its provider. In the background the task creates a BitmapProvider, stores it on the loader,
 * loads the file and reads the first frame. postLoadResult then sets status 2 and calls
 * onLoadSuccess, sets 3 and calls onLoadError, or sets 1 while native initialisation is still
 * pending.
 */
package com.taobao.android.goldeneye.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;

class GEViewLoaderLoadTask extends AsyncTask<Void, Void, Void> {
    // Set when the task is cancelled.
    private boolean[] cancelFlags = new boolean[1];
    final Context context;
    private Bitmap frameBitmap;
    final String filePath;
    /**
     * Tag of the request this task serves, compared with loader.taskTag to detect that a newer
     * request has replaced it.
     */
    final int taskTag;
    final GEViewLoader loader;

    GEViewLoaderLoadTask(GEViewLoader loader, int taskTag, String filePath, Context context) {
        this.loader = loader;
        this.taskTag = taskTag;
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        postLoadResult(result);
    }

    @Override
    protected void onPreExecute() {
        StringBuilder sb = new StringBuilder();
        sb.append("onPreExecute, this --> ");
        sb.append(this);
        sb.toString();
        super.onPreExecute();
        // Only the current request sets the loader's status to 1; a superseded task leaves it
        // alone.
        if (this.loader.taskTag == this.taskTag) {
            this.loader.status = 1;
        }
    }

    protected Void loadInBackground(Void... params) {
        StringBuilder sb = new StringBuilder();
        sb.append("doInBackground, this --> ");
        sb.append(this);
        sb.toString();
        String canceledPrefix = "task is canceled, this --> ";
        // Returns before any file work if the loader has dropped or cancelled its task, or has
        // moved on to another tag.
        if (this.loader.loadingTask == null || this.loader.loadingTask.isCancelled() || this.loader.taskTag != this.taskTag) {
            return null;
        }
        if (!isCancelled() && this.loader.taskTag == this.taskTag) {
            File file = new File(this.filePath);
            // The cancel and tag checks are repeated after each step, so a cancel that arrives in
            // between stops the work early.
            if (!isCancelled() && this.loader.taskTag == this.taskTag) {
                // Only an existing file longer than 100 bytes is decoded. Anything else, such as a
                // 100-byte file, takes the else branch and is deleted.
                if (file.exists() && file.length() > 100) {
                    this.loader.frameProvider = new BitmapProvider();
                    long currentTimeMillis = System.currentTimeMillis();
                    // The provider is stored on the loader before loadGE. LoaderFrameListener
                    // reads it through loader.frameProvider.
                    this.loader.frameProvider.loadGE(this.context, file.getAbsolutePath(), new LoaderFrameListener(this));
                    if (this.loader.frameProvider != null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("frameProvider is in pending status: ");
                        sb2.append(this.loader.frameProvider.isNativeInitPedding());
                        sb2.append("this -> ");
                        sb2.append(this);
                        sb2.toString();
                    }
                    // Native setup has either finished, which yields the frame count and the frame
                    // at degree 0, or is still pending, in which case the loader's
                    // initCompleteCallback is registered to retry later.
                    if (this.loader.frameProvider != null && this.loader.frameProvider.isNativeInitSucess()) {
                        this.loader.totalFrameCount = this.loader.frameProvider.getMaxIndex();
                        this.frameBitmap = this.loader.frameProvider.getBitmapByDegree(0.0f);
                    } else if (this.loader.frameProvider != null && this.loader.frameProvider.isNativeInitPedding()) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("two many native instance is decoding, wait, this --> ");
                        sb3.append(this);
                        sb3.append(", mInitCompleteCallback --> ");
                        sb3.append(this.loader.initCompleteCallback);
                        sb3.toString();
                        BitmapProvider.addNativeDecodeCallback(this.loader.initCompleteCallback);
                    }
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("load use time:");
                    sb4.append(System.currentTimeMillis() - currentTimeMillis);
                    sb4.append("ms, this -> ");
                    sb4.append(this);
                    sb4.toString();
                    // A cancel that arrived during loading, while this task is still current,
                    // destroys the native provider, unregisters the retry callback and returns the
                    // loader to status 0.
                    if (isCancelled() && this.loader.frameProvider != null && this.loader.taskTag == this.taskTag) {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append("destory native instance, this --> ");
                        sb5.append(this);
                        sb5.append(", mInitCompleteCallback -> ");
                        sb5.append(this.loader.initCompleteCallback);
                        sb5.toString();
                        this.loader.frameProvider.destory();
                        BitmapProvider.removeNativeDecodeCallback(this.loader.initCompleteCallback);
                        StringBuilder sb6 = new StringBuilder();
                        sb6.append("remove callback , this --> ");
                        sb6.append(this);
                        sb6.toString();
                        this.loader.frameProvider = null;
                        this.loader.status = 0;
                    }
                } else {
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append("file is not exists, this --> ");
                    sb7.append(this);
                    sb7.toString();
                    file.delete();
                }
                return null;
            }
            String canceledMessage = canceledPrefix + this;
            return null;
        }
        String canceledMessage = canceledPrefix + this;
        return null;
    }

    /**
     * Runs on the main thread from onPostExecute. It clears loader.loadingTask first, then picks
     * one of three outcomes from the provider's state.
     */
    protected void postLoadResult(Void result) {
        StringBuilder sb = new StringBuilder();
        sb.append("onPostExecute, this --> ");
        sb.append(this);
        sb.toString();
        int currentTaskTag = this.loader.taskTag;
        this.loader.loadingTask = null;
        // A pending provider skips both callback branches, so status becomes 1 and loadCallbacks
        // are neither called nor cleared.
        if (this.loader.frameProvider == null || !this.loader.frameProvider.isNativeInitPedding()) {
            String str2 = "onPostExecute, success ,taskTag -> ";
            // A missing provider, or one not in STATUS_LOADSUCCESS, counts as failure. Every
            // registered callback gets onLoadError once, then the list is emptied.
            if (this.loader.frameProvider == null || this.loader.frameProvider.getStatus() != BitmapProvider.Status.STATUS_LOADSUCCESS) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("onPostExecute, fail , this --> ");
                sb2.append(this);
                sb2.toString();
                this.loader.status = 3;
                for (GEViewLoader.GELoadCallback callback : this.loader.loadCallbacks) {
                    callback.onLoadError();
                }
                this.loader.loadCallbacks.clear();
                return;
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(str2);
            sb3.append(this.taskTag);
            sb3.append(", this --> ");
            sb3.append(this);
            sb3.toString();
            this.loader.status = 2;
            // On success, every callback receives the frame read at degree 0 during the background
            // load.
            for (GEViewLoader.GELoadCallback callback : this.loader.loadCallbacks) {
                callback.onLoadSuccess(this.frameBitmap);
            }
            this.loader.loadCallbacks.clear();
            return;
        }
        StringBuilder sb4 = new StringBuilder();
        sb4.append("onPostExecute, pending , this --> ");
        sb4.append(this);
        sb4.toString();
        this.loader.status = 1;
    }

    @Override
    protected void onCancelled() {
        StringBuilder sb = new StringBuilder();
        sb.append("onCancelled, this --> ");
        sb.append(this);
        sb.toString();
        super.onCancelled();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("onCancelled for url: ");
        sb2.append(this.filePath);
        sb2.append(", this-> ");
        sb2.append(this);
        sb2.toString();
        this.cancelFlags[0] = true;
        if (this.loader.taskTag == this.taskTag) {
            this.loader.loadingTask = null;
            this.loader.status = 0;
        }
    }
}
