/*
 * Loads images through Phenix for the pissarro ImageLoader interface, either straight into an
 * ImageView or as a fetch that reports to an ImageLoaderListener. Both paths build a PhenixCreator
 * from the url and apply thumbnail mode. Both also add the nested RotateProcessor for images not
 * flagged as network images. The view path stores the returned PhenixTicket in the view's tag, so
 * a later display on the same view cancels the earlier request first. The listener path hands
 * results to SuccessListener and FailureListener.
 */
package com.taobao.android.tao.pissarro;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.taobao.android.pissarro.adaptive.image.ImageLoader;
import com.taobao.android.pissarro.adaptive.image.ImageLoaderListener;
import com.taobao.android.pissarro.adaptive.image.ImageOptions;
import com.taobao.android.pissarro.util.ExifUtils;
import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.PhenixTicket;

public class PissarroImageLoader implements ImageLoader {

    @Override
    public void display(String url, ImageOptions imageOptions, ImageView view) {
        // A ticket in the tag means an earlier request for this view may still be running.
        // Cancelling it stops that image from landing after this one. Tags of other types are not
        // cancelled but are overwritten below.
        if (view.getTag() instanceof PhenixTicket) {
            PhenixTicket promise = (PhenixTicket) view.getTag();
            promise.cancel();
        }
        PhenixCreator traceImageRequest = Phenix.instance()
                .load(url);

        // Zero in both means no override size, so the plain into(view) is used.
        int targetWidth = 0;
        int targetHeight = 0;
        if (imageOptions != null) {
            if (imageOptions.isThumbnail()) {
                traceImageRequest.asThumbnail(1, true);
            }
            if (!imageOptions.isNetworkImage()) {
                // only apply rotate processor for image from local
                traceImageRequest.bitmapProcessors(new RotateProcessor());
            }
            // The same resource serves as both placeholder and error image; 0 means none is set.
            int errorResId = imageOptions.getPlaceholderResId();
            if (errorResId != 0) {
                traceImageRequest.placeholder(errorResId);
                traceImageRequest.error(errorResId);
            }
            ImageOptions.OverrideSize overrideSize = imageOptions.getOverrideSize();
            if (overrideSize != null) {
                targetWidth = overrideSize.width;
                targetHeight = overrideSize.height;
            }
        }
        // Either nonzero dimension selects the sized into; an override of 200x0 still passes 200
        // and 0.
        if (targetWidth != 0 || targetHeight != 0) {
            view.setTag(traceImageRequest.into(view, targetWidth, targetHeight));
        } else {
            view.setTag(traceImageRequest.into(view));
        }
    }

    @Override
    public void display(String url, ImageOptions imageOptions, final ImageLoaderListener imageLoaderListener) {
        PhenixCreator traceImageRequest = Phenix.instance()
                .load(url);
        if (imageOptions != null) {
            if (imageOptions.isThumbnail()) {
                traceImageRequest.asThumbnail(1, true);
            }
            ImageOptions.OverrideSize overrideSize = imageOptions.getOverrideSize();
            if (overrideSize != null) {
                // Here the override size limits the decoded result rather than giving a target
                // view size.
                traceImageRequest.limitSize(null, overrideSize.width, overrideSize.height);
            }
            if (!imageOptions.isNetworkImage()) {
                traceImageRequest.bitmapProcessors(new RotateProcessor());
            }
        }
        // Animated images are delivered as a single static frame.
        traceImageRequest.forceAnimationToBeStatic(true);
        // Both listeners get this loader and the same ImageLoaderListener; the success listener
        // also keeps the url to put into its result.
        traceImageRequest.succListener(new SuccessListener(this, url, imageLoaderListener))
                .failListener(new FailureListener(this, imageLoaderListener))
                .fetch();
    }

    /**
     * Rotates local images by the angle that ExifUtils.readExifInterface returns for the
     * url.
     */
    public class RotateProcessor implements BitmapProcessor {
        /**
         * Returns a fixed id, so every RotateProcessor instance reports the same id to Phenix.
         */
        @Override
        public String getId() {
            return "rotate";
        }

        @Override
        public Bitmap process(@NonNull String url, @NonNull BitmapSupplier source, @NonNull Bitmap bitmap) {
            try {
                // The angle comes from ExifUtils reading the url; an angle of 0 returns the input
                // bitmap unchanged.
                int rotateAngle = ExifUtils.readExifInterface(url);
                if (rotateAngle != 0) {
                    Matrix matrix = new Matrix();
                    matrix.reset();
                    matrix.setRotate(rotateAngle);
                    // Rotates the whole bitmap with filtering; at 90 degrees a 400x300 bitmap
                    // becomes 300x400.
                    Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    return newBitmap;
                } else {
                    return bitmap;
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                // If the rotated copy cannot be allocated, the unrotated bitmap is returned so the
                // image still shows.
                return bitmap;
            }
        }
    }

}
