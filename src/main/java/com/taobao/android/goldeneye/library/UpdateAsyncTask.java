/*
 * Hands the degree and frame bitmap to the loader on a background thread, then sets that same
 * bitmap on the ImageView on the UI thread.
 */
package com.taobao.android.goldeneye.library;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * 异步刷新UI
 */

public class UpdateAsyncTask extends AsyncTask<Void, Void, Void> {


    public static final String TAG = "ge_UpdateAsyncTask";
    private ImageView mImageView;
    private GEViewLoader mLoader;
    private Bitmap mFrameBp;
    private float degree;

    public UpdateAsyncTask(ImageView imageView, GEViewLoader loader, Bitmap bitmap, float degree) {
        this.mImageView = imageView;
        this.mLoader = loader;
        this.mFrameBp = bitmap;
        this.degree = degree;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Skips the loader call when no loader is set or the bitmap is missing or already
        // recycled.
        if (mFrameBp != null && !mFrameBp.isRecycled() && mLoader != null) {
            mLoader.getBitmapByDegree(degree, mFrameBp);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The recycled check repeats because the bitmap may be recycled while the background step
        // runs.
        if (mImageView != null && mFrameBp != null && !mFrameBp.isRecycled()) {
            mImageView.setImageBitmap(mFrameBp);
        }
    }
}
