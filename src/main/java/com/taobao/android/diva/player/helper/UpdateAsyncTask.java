/*
 * Runs the loader's getBitmapByDegree for the given degree and bitmap on a worker thread, then on
 * the main thread shows that same bitmap in the view. Each step is skipped when the bitmap is null
 * or recycled, and the background step is also skipped when the loader is null.
 */
package com.taobao.android.diva.player.helper;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.taobao.android.diva.player.DivaLoader;

/**
 * decompresses the frame for a degree in the background and shows it afterwards.
 */
public class UpdateAsyncTask extends AsyncTask<Void, Void, Void> {

    public static final String TAG = "diva_UpdateAsyncTask";

    private ImageView mImageView;
    private DivaLoader mLoader;
    private Bitmap mFrameBp;
    private float degree;

    public UpdateAsyncTask(ImageView imgView,
                           DivaLoader loader,
                           Bitmap frameBp,
                           float degree) {
        this.mImageView = imgView;
        this.mLoader = loader;
        this.mFrameBp = frameBp;
        this.degree = degree;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // A recycled bitmap can no longer be written or drawn, so it counts as absent.
        boolean exist = mFrameBp != null && !mFrameBp.isRecycled();

        if (!exist || mLoader == null) {
            return null;
        }

        mLoader.getBitmapByDegree(degree, mFrameBp);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The bitmap is checked again because it may have been recycled while the background step
        // ran.
        if (mImageView != null && mFrameBp != null && !mFrameBp.isRecycled()) {
            mImageView.setImageBitmap(mFrameBp);
        }
    }
}
