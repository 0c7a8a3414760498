/*
 * Receives the result of an image load for the multiple-edit adapter and passes the bitmap first
 * to the adapter's bitmap-loaded listener, then to the GPU image view. A null bitmap skips both
 * steps, and a failed load is ignored.
 */
package com.taobao.android.pissarro.album.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.taobao.android.pissarro.adaptive.image.ImageLoadResult;
import com.taobao.android.pissarro.adaptive.image.ImageLoaderListener;
import com.taobao.android.pissarro.view.FeatureGPUImageView;

import jp.co.cyberagent.android.gpuimage.GPUImage;

class FeatureImageLoadListener implements ImageLoaderListener {
    final MultipleEditAdapter adapter;
    final FeatureGPUImageView view;

    FeatureImageLoadListener(MultipleEditAdapter editAdapter, FeatureGPUImageView imageView) {
        this.adapter = editAdapter;
        this.view = imageView;
    }

    @Override
    public void onSuccess(ImageLoadResult result) {
        // The cast requires the loader to deliver a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) result.getDrawable()).getBitmap();
        if (bitmap != null) {
            if (adapter.mOnBitmapLoadedListener != null) {
                adapter.mOnBitmapLoadedListener.onBitmapLoaded(bitmap);
            }
            // The ratio is width divided by height, so a 1200x800 bitmap gives 1.5. Ratio and
            // center-crop scaling are both set before the image is handed to the view.
            view.setRatio(((float) bitmap.getWidth()) / bitmap.getHeight());
            view.setScaleType(GPUImage.ScaleType.CENTER_CROP);
            view.setImage(bitmap);
        }
    }

    @Override
    public void onFailure() {
        //failed
    }
}
