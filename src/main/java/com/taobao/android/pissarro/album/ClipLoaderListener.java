/*
 * Receives the image load result for the crop screen: on success the loaded bitmap is placed in
 * the crop view's image view, and on failure the crop screen finishes because there is nothing to
 * crop.
 */
package com.taobao.android.pissarro.album;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.taobao.android.pissarro.adaptive.image.ImageLoadResult;
import com.taobao.android.pissarro.adaptive.image.ImageLoaderListener;

class ClipLoaderListener implements ImageLoaderListener {
        final ImageClipActivity activity;

        ClipLoaderListener(ImageClipActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ImageLoadResult result) {
            // The cast expects the loader to deliver a BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable) result.getDrawable()).getBitmap();
            activity.mCropView.getCropImageView().setImageBitmap(bitmap);
        }

        @Override
        public void onFailure() {
            activity.finish();
        }
    }
