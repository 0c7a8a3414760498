/*
 * Loads a frame file for a DivaView off the UI thread and applies the outcome to the view.
 * onPreExecute marks the view as loading. doInBackground checks the file and builds a
 * BitmapProvider into the view's mFrameProvider. onPostExecute or onCancelled then turns the
 * provider's native-init state into mStatus, visibility changes and callbacks. The view's fields
 * are shared state, and the status updates in onPreExecute, the cancel cleanup and onCancelled
 * happen only when this task's taskTag equals the view's current mTaskTag.
 */
package com.taobao.android.diva.player;

import android.content.Context;
import android.os.AsyncTask;

import com.taobao.android.diva.core.BitmapProvider;

import java.io.File;

class DivaLoadTask extends AsyncTask<Void, Void, Void> {

    final Context context;
    final int taskTag;
    final String url;
    final DivaView divaView;
    private boolean[] mCancelFlags = new boolean[1];

    DivaLoadTask(DivaView divaView, int taskTag, String url, Context context) {
        super();
        this.divaView = divaView;
        this.taskTag = taskTag;
        this.url = url;
        this.context = context;
    }

    protected void onPreExecute() {
        String message = "onPreExecute, this --> " + this + ", GEView ->  " + this.divaView;
        super.onPreExecute();
        // AsyncTask runs this on the UI thread before doInBackground, so status 1 is in place
        // before any background work starts.
        if(this.divaView.mTaskTag == this.taskTag) {
            this.divaView.mStatus = 1;
        }

    }

    protected Void doInBackground(Void... params) {
        String message = "doInBackground, this --> " + this + ", GEView ->  " + this.divaView;
        // Runs on a worker thread. It returns before creating a provider if the view holds no live
        // loading task, this task is cancelled, or the tags differ.
        if(this.divaView.mLoadingTask == null || this.divaView.mLoadingTask.isCancelled() || this.divaView.mTaskTag != this.taskTag || this.isCancelled() || this.divaView.mTaskTag != this.taskTag) {
            return null;
        }

        File file = new File(this.url);
        // Cancellation is checked again after each step because cancel() can arrive at any moment
        // while this thread works.
        if(this.isCancelled() || this.divaView.mTaskTag != this.taskTag) {
            return null;
        }

        // A missing file, or one of at most 100 bytes, is deleted and skipped: a 100-byte file is
        // dropped, while a 101-byte file goes on to loading.
        if(!file.exists() || file.length() <= 100L) {
            file.delete();
            return null;
        }

        // The provider is stored on the view before loading so the UI-thread steps afterwards read
        // the same instance.
        this.divaView.mFrameProvider = new BitmapProvider();
        long startTime = System.currentTimeMillis();
        this.divaView.mFrameProvider.loadGE(this.context, file.getAbsolutePath(), new ProviderLoadListener(this.divaView));
        if(this.divaView.mFrameProvider != null) {
            String pendingInfo = "frameProvider is in pending status: " + this.divaView.mFrameProvider.isNativeInitPending() + "this -> " + this + ", GEView ->  " + this.divaView;
        }

        // On success, getMaxIndex() becomes the total frame count. If init is pending, the view's
        // mInitCompleteCallback is registered with BitmapProvider instead of recording a count.
        if(this.divaView.mFrameProvider != null && this.divaView.mFrameProvider.isNativeInitSuccess()) {
            this.divaView.mTotalFrameCount = this.divaView.mFrameProvider.getMaxIndex();
        } else if(this.divaView.mFrameProvider != null && this.divaView.mFrameProvider.isNativeInitPending()) {
            message = "two many native instance is decoding, wait, this --> " + this + ", GEView ->  " + this.divaView + ", mInitCompleteCallback --> " + this.divaView.mInitCompleteCallback;
            BitmapProvider.addNativeDecodeCallback(this.divaView.mInitCompleteCallback);
        }

        message = "load use time:" + (System.currentTimeMillis() - startTime) + "ms, this -> " + this;
        // A cancel that lands during loading destroys the provider, unregisters the pending
        // callback and resets status to 0, because AsyncTask does not call onPostExecute for a
        // cancelled task.
        if(this.isCancelled() && this.divaView.mFrameProvider != null && this.divaView.mTaskTag == this.taskTag) {
            String destroyInfo = "destroy native instance, this --> " + this + ", GEView ->  " + this.divaView + ", mInitCompleteCallback -> " + this.divaView.mInitCompleteCallback;
            this.divaView.mFrameProvider.destroy();
            BitmapProvider.removeNativeDecodeCallback(this.divaView.mInitCompleteCallback);
            String removeInfo = "remove callback , this --> " + this + ", GEView ->  " + this.divaView;
            this.divaView.mFrameProvider = null;
            this.divaView.mStatus = 0;
        }

        return null;
    }

    protected void onPostExecute(Void result) {
        String message = "onPostExecute, this --> " + this + ", GEView ->  " + this.divaView;
        if(this.divaView.mTaskTag != this.taskTag) {
            String tagInfo = "onPostExecute, taskTag is different, no need to process, this->, GEView ->  " + this.divaView;
        }

        // Runs on the UI thread, and the view's mLoadingTask reference is cleared whatever the
        // outcome.
        this.divaView.mLoadingTask = null;
        // A provider whose native init succeeded counts as loaded. The first frame shown is the one for 0 degrees,
        // and status becomes 2.
        if(this.divaView.mFrameProvider != null && this.divaView.mFrameProvider.isNativeInitSuccess()) {
            String successInfo = "onPostExecute, success ,taskTag -> " + this.taskTag + ", this --> " + this + ", GEView ->  " + this.divaView;
            if(this.divaView.mLoadingView != null) {
                // 8 is View.GONE, hiding the loading indicator once a frame is about to be shown.
                this.divaView.mLoadingView.setVisibility(8);
            }

            // Motion detection is started only in this success branch.
            this.divaView.startMotionDetect();
            this.divaView.mImageView.setImageBitmap(this.divaView.mFrameProvider.getBitmapByDegree(0.0F));
            this.divaView.mStatus = 2;
            if(this.divaView.mCallback != null) {
                this.divaView.mCallback.onLoadSuccess();
            }

            if(this.divaView.mLogo != null) {
                this.divaView.mLogo.setVisibility(0);
            }
        } else if(this.divaView.mFrameProvider != null && this.divaView.mFrameProvider.isNativeInitPending()) {
            String pendingInfo = "onPostExecute, pending , this --> " + this + ", GEView ->  " + this.divaView;
            // Pending keeps status 1 and leaves the loading view visible, since no frame is
            // available yet.
            this.divaView.mStatus = 1;
        } else {
            // No provider, or a failed native init, means failure: status 3 and onLoadError.
            String failInfo = "onPostExecute, fail , this --> " + this + ", GEView ->  " + this.divaView;
            if(this.divaView.mLoadingView != null) {
                this.divaView.mLoadingView.setVisibility(8);
            }

            this.divaView.mStatus = 3;
            if(this.divaView.mCallback != null) {
                this.divaView.mCallback.onLoadError();
            }
        }

    }

    protected void onCancelled() {
        String message = "onCancelled, this --> " + this + ", GEView ->  " + this.divaView;
        super.onCancelled();
        message = "onCancelled for url: " + this.url + ", this-> " + this + ", GEView ->  " + this.divaView;
        this.mCancelFlags[0] = true;
        // AsyncTask calls this instead of onPostExecute after cancel(). With a matching tag, the
        // view's task reference is dropped and status is reset to 0.
        if(this.divaView.mTaskTag == this.taskTag) {
            this.divaView.mLoadingTask = null;
            this.divaView.mStatus = 0;
        }

    }
}
