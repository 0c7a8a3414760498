/*
 * Shows a URL's bitmap in a CSImageView, taken from the shared LRU cache when present and
 * otherwise loaded by a background CSBitmapWorkerTask. A loaded bitmap fades in through
 * FadeInImageListener. The task is stored on the view's mTask, so each loadImage call first
 * cancels the view's previous request.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;

import com.tmall.wireless.module.search.xbiz.funnysearch.cache.TMSearchFunnyLRUCache;

public class ImageLoader2 {
    public static class FadeInImageListener implements CSBitmapWorkerTask.LoadImageListener {
        CSImageView imageView;

        public FadeInImageListener(CSImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onSuccess(BitmapDrawable drawable) {
            Drawable[] arrayDrawable = new Drawable[]{
                    new ColorDrawable(0), drawable
            };
            TransitionDrawable transitionDrawable = new TransitionDrawable(arrayDrawable);
            imageView.setImageDrawable(transitionDrawable);
            // Cross-fades over 300 ms from the transparent ColorDrawable(0) to the loaded bitmap.
            transitionDrawable.startTransition(300);
        }

        @Override
        public void onFail() {
        }
    }

    public static void loadImage(Context cx, CSImageView imageView, String url, int width, int height) {
        // The earlier request for this view is cancelled and cleared before the new one starts.
        if (imageView.mTask != null) {
            imageView.mTask.cancel(true);
            imageView.mTask = null;
        }
        Bitmap bitmap = TMSearchFunnyLRUCache.getInstance().safeGet(url);
        if (bitmap != null) {
            imageView.setImageDrawable(new BitmapDrawable(cx.getResources(), bitmap));
        } else {
            // On a cache miss the view is blanked so the previous image is not shown while
            // loading; a null or empty url stops here and leaves the view blank.
            imageView.setImageDrawable(null);
            if (!TextUtils.isEmpty(url)) {
                // The task gets the application context, not cx.
                imageView.mTask = new CSBitmapWorkerTask(cx.getApplicationContext(),
                        url, width, height, new FadeInImageListener(imageView));
                imageView.mTask.execute();
            }
        }
    }
}
