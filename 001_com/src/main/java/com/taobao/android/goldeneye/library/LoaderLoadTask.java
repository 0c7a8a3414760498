package com.taobao.android.goldeneye.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;

/**
 * Loads a local GE file for a GEViewLoader and reports the result to every queued callback on the
 * main thread. taskTag ties the task to one request.
 */
class LoaderLoadTask extends AsyncTask<Void, Void, Void> {

    GEViewLoader loader;
    Context context;
    String path;
    int taskTag;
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
        if (loader.mTaskTag == taskTag) {
            loader.mStatus = 1;
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Exits when the loader has no task, its task is cancelled, or a newer request has taken
        // over.
        if (loader.mLoadingTask == null || loader.mLoadingTask.isCancelled()) {
            return null;
        }
        if (loader.mTaskTag != taskTag) {
            return null;
        }
        if (isCancelled()) {
            return null;
        }
        if (loader.mTaskTag != taskTag) {
            return null;
        }

        File file = new File(path);

        if (isCancelled()) {
            return null;
        }
        if (loader.mTaskTag != taskTag) {
            return null;
        }

        // Files of 100 bytes or less are rejected and deleted.
        if (file.exists() && file.length() > 100) {
            loader.mFrameProvider = new BitmapProvider();
            long current = System.currentTimeMillis();
            loader.mFrameProvider.loadGE(context, file.getAbsolutePath(), new LoaderLoadListener(this));
            if (loader.mFrameProvider != null && loader.mFrameProvider.isLoadSuccess()) {
                loader.mTotalFrameCount = loader.mFrameProvider.getMaxIndex();
                // The degree-0 frame is fetched here, in the background, and later passed to
                // onLoadSuccess.
                bitmap = loader.mFrameProvider.getBitmapByDegree(0.0f);
            } else if (loader.mFrameProvider != null && loader.mFrameProvider.isPending()) {
                // too many native instances are decoding, wait for the callback
                BitmapProvider.addNativeDecodeCallback(loader.mInitCompleteCallback);
            }

            // Teardown touches only state owned by the current request.
            if (isCancelled()) {
                if (loader.mFrameProvider != null && loader.mTaskTag == taskTag) {
                    loader.mFrameProvider.destory();
                    BitmapProvider.removeNativeDecodeCallback(loader.mInitCompleteCallback);
                    loader.mFrameProvider = null;
                    loader.mStatus = 0;
                }
            }
        } else {
            file.delete();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        int taskTag = loader.mTaskTag;
        loader.mLoadingTask = null;
        // A pending load keeps status 1 and leaves mCallbacks queued for the reload. Success or
        // failure notifies the callbacks and then clears them, so each fires once.
        if (loader.mFrameProvider != null && loader.mFrameProvider.isPending()) {
            loader.mStatus = 1;
        } else if (loader.mFrameProvider != null
                && loader.mFrameProvider.getStatus() == BitmapProvider.Status.STATUS_LOADSUCCESS) {
            loader.mStatus = 2;
            for (GEViewLoader.GELoadCallback callback : loader.mCallbacks) {
                // bitmap can be null here. GEViewLoadCallback handles that by falling back to the
                // degree-0 frame.
                callback.onLoadSuccess(bitmap);
            }
            loader.mCallbacks.clear();
        } else {
            loader.mStatus = 3;
            for (GEViewLoader.GELoadCallback callback : loader.mCallbacks) {
                callback.onLoadError();
            }
            loader.mCallbacks.clear();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Only the current request resets the loader to status 0.
        cancelFlag[0] = true;
        if (loader.mTaskTag == taskTag) {
            loader.mLoadingTask = null;
            loader.mStatus = 0;
        }
    }
}
