/*
 * Loads a local GE file for a GEViewLoader with no download step. doInBackground builds the
 * loader's shared frameProvider and, when native init succeeds at once, renders the degree-0
 * frame. onPostExecute then sets the loader's status and notifies the queued GELoadCallbacks.
 * Comparing taskTag with loader.taskTag keeps a task that a newer one has replaced from changing
 * the loader.
 */
package com.taobao.android.goldeneye.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;

class LoaderLoadTask extends AsyncTask<Void, Void, Void> {

    GEViewLoader loader;
    Context context;
    String path;
    int taskTag;
    /**
     * The degree-0 frame captured in the background for onLoadSuccess. It stays null if native
     * init was pending or failed, and GEViewLoadCallback then falls back to getBitmapByDegree(0).
     */
    private Bitmap bitmap;
    private boolean[] cancelFlag = new boolean[1];

    LoaderLoadTask(GEViewLoader loader1, int index, String source1, Context context1) {
        loader = loader1;
        taskTag = index;
        path = source1;
        context = context1;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (loader.taskTag == taskTag) {
            loader.status = 1;
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Returns early if the loader has no live task, its tag has moved on, or this task was
        // cancelled.
        if (loader.loadingTask == null || loader.loadingTask.isCancelled()) {
            return null;
        }
        if (loader.taskTag != taskTag) {
            return null;
        }
        if (isCancelled()) {
            return null;
        }
        if (loader.taskTag != taskTag) {
            return null;
        }

        File file = new File(path);

        if (isCancelled()) {
            return null;
        }
        if (loader.taskTag != taskTag) {
            return null;
        }

        // Missing files, and files of 100 bytes or less, are deleted rather than passed to loadGE.
        if (file.exists() && file.length() > 100) {
            loader.frameProvider = new BitmapProvider();
            long current = System.currentTimeMillis();
            loader.frameProvider.loadGE(context, file.getAbsolutePath(), new LoaderLoadListener(this));
            if (loader.frameProvider != null && loader.frameProvider.isNativeInitSucess()) {
                loader.totalFrameCount = loader.frameProvider.getMaxIndex();
                bitmap = loader.frameProvider.getBitmapByDegree(0.0f);
            } else if (loader.frameProvider != null && loader.frameProvider.isNativeInitPedding()) {
                // too many native instances are decoding, wait for the callback
                BitmapProvider.addNativeDecodeCallback(loader.initCompleteCallback);
            }

            // A cancel during loadGE destroys the new provider and unregisters the decode
            // callback, but only while the loader's tag still matches this task.
            if (isCancelled()) {
                if (loader.frameProvider != null && loader.taskTag == taskTag) {
                    loader.frameProvider.destory();
                    BitmapProvider.removeNativeDecodeCallback(loader.initCompleteCallback);
                    loader.frameProvider = null;
                    loader.status = 0;
                }
            }
        } else {
            file.delete();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        int taskTag = loader.taskTag;
        loader.loadingTask = null;
        // Pending is checked first; that branch neither calls nor clears the callbacks, so they
        // stay queued for the reload.
        if (loader.frameProvider != null && loader.frameProvider.isNativeInitPedding()) {
            loader.status = 1;
        } else if (loader.frameProvider != null
                && loader.frameProvider.getStatus() == BitmapProvider.Status.STATUS_LOADSUCCESS) {
            loader.status = 2;
            for (GEViewLoader.GELoadCallback callback : loader.loadCallbacks) {
                callback.onLoadSuccess(bitmap);
            }
            // Clearing after notifying means each callback in the list is told of success or error
            // once.
            loader.loadCallbacks.clear();
        } else {
            loader.status = 3;
            for (GEViewLoader.GELoadCallback callback : loader.loadCallbacks) {
                callback.onLoadError();
            }
            loader.loadCallbacks.clear();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // The flag is set whatever the tag, but the loader's task slot and status are reset only
        // if this task is still current.
        cancelFlag[0] = true;
        if (loader.taskTag == taskTag) {
            loader.loadingTask = null;
            loader.status = 0;
        }
    }
}
