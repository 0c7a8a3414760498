/*
 * Renders the frame for one degree into a Bitmap the caller supplies, off the main thread, then
 * shows it in the ImageView. renderBitmap has the GEViewLoader draw into that bitmap, and
 * showBitmap sets it on the view from onPostExecute. Both steps skip a null or recycled bitmap,
 * and rendering also skips a null loader.
 */
package com.taobao.android.goldeneye.library;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

public class UpdateBitmapTask extends AsyncTask<Void, Void, Void> {

    public static final String TAG = "ge_UpdateAsyncTask";

    private ImageView imageView;
    private GEViewLoader loader;
    private Bitmap bitmap;
    private float degree;

    public UpdateBitmapTask(ImageView v, GEViewLoader loader1, Bitmap bp, float d) {
        imageView = v;
        loader = loader1;
        bitmap = bp;
        degree = d;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return renderBitmap(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        showBitmap(aVoid);
    }

    protected Void renderBitmap(Void... params) {
        if (bitmap != null && !bitmap.isRecycled() && loader != null) {
            loader.getBitmapByDegree(degree, bitmap);
        }
        return null;
    }

    protected void showBitmap(Void aVoid) {
        // The recycled check is repeated here because the bitmap can be recycled between the
        // background render and this main-thread step.
        if (imageView != null && bitmap != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
