/*
 * Applies a GEViewLoader's results to a GEView. On success it replaces mFrameBp, records the frame
 * count and degree range, shows the frame and starts motion detection. On progress it shows frame
 * 0, and on error it sets mStatus to 3 and hides the loading view. Each outcome is also forwarded
 * to the view's mCallback when one is set.
 */
package com.taobao.android.goldeneye.library;

import android.graphics.Bitmap;
import android.view.View;

class GEViewLoadCallback implements GEViewLoader.GELoadCallback{
    GEView view;

    GEViewLoadCallback(GEView geView) {
        view = geView;
    }

    @Override
    public void onLoadSuccess(Bitmap bitmap) {
        // only handle a loader that finished successfully
        if (view.mGEViewLoader.getStatus() != 2) {
            return;
        }
        if (view.mLoadingView != null) {
            view.mLoadingView.setVisibility(View.GONE);
        }

        // A null bitmap falls back to the loader's frame at degree 0; the error path runs only
        // when that is null too.
        if (bitmap == null) {
            bitmap = view.mGEViewLoader.getBitmapByDegree(0.0f);
        }
        if (bitmap == null) {
            onLoadError();
        } else {
            // clear previous bitmap
            if (view.mFrameBp != null && !view.mFrameBp.isRecycled()) {
                // The old frame is recycled only if it is still live, because recycling twice is
                // not allowed.
                view.mFrameBp.recycle();
            }
            view.mFrameBp = Bitmap.createBitmap(bitmap);
            view.mTotalFrameCount = view.mGEViewLoader.getTotalFrameCount();
            view.mGEViewLoader.getDegreeRange(view.mDegreeRange);
            view.mImageView.setImageBitmap(view.mFrameBp);
            view.mStatus = 2;
            view.startMotionDetect();
            if (view.mCallback != null) {
                view.mCallback.onLoadSuccess();
            }
        }
    }

    @Override
    public void onLoadProgress(Bitmap bitmap, int position) {
        // Only frame 0 is drawn during progress; later positions just report their index to
        // mCallback.
        if (position == 0) {
            view.mImageView.setImageBitmap(bitmap);
        }
        if (view.mCallback != null) {
            view.mCallback.onLoadProgress(position);
        }
    }

    @Override
    public void onLoadError() {
        view.mStatus = 3;
        if (view.mLoadingView != null) {
            view.mLoadingView.setVisibility(View.GONE);
        }
        if (view.mCallback != null) {
            view.mCallback.onLoadError();
        }
    }
}
