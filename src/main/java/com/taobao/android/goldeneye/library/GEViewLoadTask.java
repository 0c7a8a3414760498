/*
 * Runs one GE load for a GEView. onPreExecute sets mStatus to 1, doInBackground finds or downloads
 * the file and builds a BitmapProvider on the view, and onPostExecute, on the main thread, chooses
 * the success, pending or error branch from that provider's state. The view's mTaskTag,
 * mLoadingTask, mFrameProvider and mStatus are the state it shares. The tag and cancellation are
 * checked both before and after the slow download, so a task that a newer request has replaced
 * stops early.
 */
package com.taobao.android.goldeneye.library;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.taobao.android.goldeneye.library.cache.FileDownloader;
import com.taobao.android.goldeneye.library.util.DiskCache;

import java.io.File;

/**
 * Loads a GE file for a GEView off the main thread. http sources are downloaded into DiskCache
 * first. taskTag ties the task to one request, and a task whose tag no longer equals view.mTaskTag
 * leaves the view alone.
 */
class GEViewLoadTask extends AsyncTask<Void, Void, Void> {

    GEView view;
    Context context;
    String source;
    int taskTag;
    /**
     * Passed to FileDownloader.download; onCancelled sets element 0 to true.
     */
    private boolean[] cancelFlag = new boolean[1];

    GEViewLoadTask(GEView geView, int index, String source1, Context context1) {
        view = geView;
        taskTag = index;
        source = source1;
        context = context1;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (view.mTaskTag == taskTag) {
            view.mStatus = 1;
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Returns early if the view has no live loading task, the view has moved on to another
        // tag, or this task was cancelled.
        if (view.mLoadingTask == null || view.mLoadingTask.isCancelled()) {
            return null;
        }
        if (view.mTaskTag != taskTag) {
            return null;
        }
        if (isCancelled()) {
            return null;
        }

        File file;
        if (source.startsWith("http")) {
            DiskCache.init(context);
            String gePath = DiskCache.getInstance().getGeFilePath(source);
            file = new File(gePath);

            // A cached file counts only if it exists and is over 100 bytes. Otherwise the source
            // is downloaded to a sibling path ending in ".download" plus the tag (for example
            // ".download7" for tag 7), which is handed to DiskCache.putFile only when the download
            // finishes.
            if (!(file.exists() && file.length() > 100)) {
                File tempFile = new File(file.getAbsolutePath() + ".download"
                    + taskTag);
                boolean finished = FileDownloader.download(source, tempFile, cancelFlag);
                if (finished) {
                    DiskCache.getInstance().putFile(tempFile, file);
                }
            }
        } else {
            file = new File(source);
        }
        // Checked again after the download, because a cancel or a newer request may have arrived
        // while it ran.
        if (isCancelled()) {
            return null;
        }
        if (view.mTaskTag != taskTag) {
            return null;
        }
        // Uses the same 100-byte threshold as the cache check; a missing or smaller file is
        // deleted instead of loaded.
        if (file.exists() && file.length() > 100) {
            view.mFrameProvider = new BitmapProvider();
            long current = System.currentTimeMillis();
            view.mFrameProvider.loadGE(context, file.getAbsolutePath(),
                new GEViewLoadListener(this));
            // These null checks reread the shared field, which ReLoadRunnable and the cancel
            // branch below can set to null.
            if (view.mFrameProvider != null && view.mFrameProvider.isNativeInitSucess()) {
                view.mTotalFrameCount = view.mFrameProvider.getMaxIndex();
            } else if (view.mFrameProvider != null && view.mFrameProvider.isNativeInitPedding()) {
                // too many native instances are decoding, wait for the callback
                BitmapProvider.addNativeDecodeCallback(view.mInitCompleteCallback);
            }
            // A cancel during loadGE destroys the new provider and unregisters the decode
            // callback, but only while this task still holds the view's tag.
            if (isCancelled()) {
                if (view.mFrameProvider != null && view.mTaskTag == taskTag) {
                    view.mFrameProvider.destory();
                    BitmapProvider.removeNativeDecodeCallback(view.mInitCompleteCallback);
                    view.mFrameProvider = null;
                    view.mStatus = 0;
                }
            }
        } else {
            file.delete();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The view's task slot is cleared whatever the outcome.
        view.mLoadingTask = null;
        if (view.mFrameProvider != null && view.mFrameProvider.isNativeInitSucess()) {
            if (view.mLoadingView != null) {
                view.mLoadingView.setVisibility(View.GONE);
            }
            view.startMotionDetect();
            view.mImageView.setImageBitmap(view.mFrameProvider.getBitmapByDegree(0.0f));
            view.mStatus = 2;
            if (view.mCallback != null) {
                view.mCallback.onLoadSuccess();
            }
            if (view.mLogo != null) {
                view.mLogo.setVisibility(View.VISIBLE);
            }
        } else if (view.mFrameProvider != null && view.mFrameProvider.isNativeInitPedding()) {
            // A pending native init keeps mStatus at 1 until the decode callback registered in
            // doInBackground fires.
            view.mStatus = 1;
        } else {
            if (view.mLoadingView != null) {
                view.mLoadingView.setVisibility(View.GONE);
            }
            // Reached when no ready provider exists: the file is missing or too small, the download
            // failed, native init failed, or the provider was cancelled.
            view.mStatus = 3;
            if (view.mCallback != null) {
                view.mCallback.onLoadError();
            }
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // The flag is set before the tag check so the downloader holding it sees the cancel, while
        // the view state is reset only if this task is still current.
        cancelFlag[0] = true;
        if (view.mTaskTag == taskTag) {
            view.mLoadingTask = null;
            view.mStatus = 0;
        }
    }
}
