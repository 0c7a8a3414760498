/*
 * Decodes one frame file apart from any view and shares the result with every GELoadCallback
 * registered on it, so a view keeps its frames across detach and attach. loadGE registers the
 * caller and starts at most one GEViewLoaderLoadTask at a time on ExecutorPools' executor;
 * restoreLoadCallBack and cancelLoadCallback add and drop callbacks without loading. Progress
 * frames are copied and delivered through a static handler to each registered callback. destory
 * cancels the task, frees the provider and the last frame copy, drops every callback and resets
 * the status.
 */
package com.taobao.android.goldeneye.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.HashSet;

public class GEViewLoader {

    public static final int STATUS_RESET = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAIL = 3;
    /**
     * Static, so one handler serves every loader; progress and reload runnables are posted to it.
     */
    private static final MainHandler mainHandler = new MainHandler();
    BitmapProvider frameProvider;
    float[] degreeRange = new float[2];
    volatile int status = STATUS_RESET;
    AsyncTask<Void, Void, Void> loadingTask;
    volatile int taskTag;
    /**
     * A set, so registering the same callback twice keeps one entry.
     */
    HashSet<GELoadCallback> loadCallbacks = new HashSet<GELoadCallback>(2);
    String filePath;
    /**
     * Latest progress copy, owned here; the next progress delivery or destory recycles it.
     */
    Bitmap frameBp;
    volatile int totalFrameCount;
    private Context appContext;

    private GEViewLoader(Context context, String path) {
        appContext = context.getApplicationContext();
        this.filePath = path;
    }

    public static GEViewLoader newInstance(Context context, String path) {
        return new GEViewLoader(context, path);
    }

    public void loadGE(GELoadCallback loadCallback) {
        String message = "[loadGE] path-> " + filePath + ", status -> " + status + ",mFrameProvider -> " + frameProvider + ", this --> " + this;
        // The error goes only to this caller, which is not registered.
        if (!BitmapProvider.isJniSupport() || TextUtils.isEmpty(filePath)) {
            if (loadCallback != null) {
                loadCallback.onLoadError();
            }
            return;
        }

        // An already finished load answers this caller with a null bitmap without registering it,
        // so it gets no later calls.
        if (status == STATUS_SUCCESS) {
            String detail = "[loadGE] no need to load, this --> " + this;
            if (loadCallback != null) {
                loadCallback.onLoadSuccess(null);
            }
            return;
        }

        // The caller is registered before the loading check, so one arriving during a running load
        // still receives its progress and result.
        if (loadCallback != null) {
            loadCallbacks.add(loadCallback);
        }

        if (STATUS_LOADING == status) {
            return;
        }

        // Reset and failed states start over, dropping any earlier provider first.
        status = STATUS_RESET;
        if (frameProvider != null) {
            String detail = "[loadGE] Destroy previous provider before create new provider. this--> " + this;
            frameProvider.destory();
            frameProvider = null;
        }
        loadingTask = newLoadingTask();
        loadingTask.executeOnExecutor(ExecutorPools.getExecutor());

        String taskMessage = "[loadGE] new loading task, task -> ," + loadingTask + ",this--> " + this;
        status = STATUS_LOADING;
    }


    /**
     * Calls loadGE with no callback, so the load restarts for the callbacks already registered; a
     * refused post resets the status so a later loadGE is not skipped.
     */
    final void reLoadIfPreviousBlocked() {
        String message = "reLoadIfPreviousBlocked, this --> " + this;
        boolean isSuccess = mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadGE(null);
            }
        });
        if (!isSuccess) {
            status = STATUS_RESET;
        }
    }

    /**
     * Bumps the task tag and unregisters the decode callback before building the task, which
     * receives the application context saved at construction.
     */
    final AsyncTask<Void, Void, Void> newLoadingTask() {
        final int tag = ++taskTag;
        final String path = this.filePath;
        String message = "new asyncTask, remove callback , this --> " + this + "mInitCompleteCallback -> " + initCompleteCallback;
        BitmapProvider.removeNativeDecodeCallback(initCompleteCallback);

        final Context applicationContext = appContext;
        return new GEViewLoaderLoadTask(this, tag, path, applicationContext);
    }

    public int getTotalFrameCount() {
        return this.totalFrameCount;
    }

    public void getDegreeRange(float[] out) {
        out[0] = this.degreeRange[0];
        out[1] = this.degreeRange[1];
    }


    public void destory() {
        destoryNative();
    }


    /**
     * Callbacks are cleared first, so none of them hears from this loader again; the status is
     * reset whether or not anything was running.
     */
    private void destoryNative() {

        loadCallbacks.clear();

        String message = "destoryNative method, destory native instance, mFrameProvider --> " + frameProvider + ",this --> " + this;
        if (loadingTask != null) {
            loadingTask.cancel(true);
            loadingTask = null;
            String detail = "destoryNative method, mLoadingTask --> " + loadingTask + ",this --> " + this;
        }
        if (this.frameProvider != null) {
            frameProvider.destory();
            frameProvider = null;
        }
        if (this.frameBp != null) {
            frameBp.recycle();
            frameBp = null;
        }
        String callbackMessage = "destoryNative, remove callback , this --> " + this + ", mInitCompleteCallback-> " + initCompleteCallback;
        BitmapProvider.removeNativeDecodeCallback(initCompleteCallback);
        this.status = STATUS_RESET;
    }

    BitmapProvider.NativeDecodeCallback initCompleteCallback = new GEViewLoaderDecodeCallback(this);

    /**
     * Decodes into the given bitmap; with no provider, des is left untouched.
     */
    public void getBitmapByDegree(float degree, Bitmap des) {
        if (frameProvider != null) {
            frameProvider.getBitmapByDegree(degree, des);
        }
    }

    /**
     * Returns null when no provider exists.
     */
    public Bitmap getBitmapByDegree(float degree) {
        return frameProvider == null ? null : frameProvider.getBitmapByDegree(degree);
    }

    public int getStatus() {
        return status;
    }

    final void postLoadProgressCallback(Bitmap frame, final int position) {
        if (loadCallbacks == null) {
            return;
        }

        String message = "[postLoadProgressCallback] position: " + position;
        // Each progress frame is copied; the main thread recycles the previous copy once the new
        // one has been delivered. A receiver must not keep the bitmap past the next progress call.
        final Bitmap previous = frameBp;
        final Bitmap progress = Bitmap.createBitmap(frame);
        frameBp = progress;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (GELoadCallback loadCallback : loadCallbacks) {
                    loadCallback.onLoadProgress(progress, position);
                }
                // Skips a previous copy that is the same object or already recycled, so no bitmap
                // is recycled twice.
                if (previous != null && previous != progress && !previous.isRecycled()) {
                    previous.recycle();
                }

            }
        });
    }

    public void cancelLoadCallback(GELoadCallback geLoadCallback) {
        if (geLoadCallback != null) {
            loadCallbacks.remove(geLoadCallback);
        }
    }

    public void restoreLoadCallBack(GELoadCallback loadCallback) {
        if (loadCallback != null) {
            loadCallbacks.add(loadCallback);
        }
    }

    /**
     * onLoadSuccess may receive null when the loader had already finished before the call.
     */
    public interface GELoadCallback {
        /**
         * @param bitmap preview bitmap
         */
        void onLoadProgress(Bitmap bitmap, int index);

        void onLoadSuccess(Bitmap bitmap);

        void onLoadError();
    }
}
