/*
 * Puts an image on a CSImageView, taking it from the shared LRU bitmap cache when the URL is
 * there, otherwise clearing the view and starting a CSBitmapWorkerTask whose listener fades the
 * result in. The view's mTask field holds at most one task per view: a new call cancels and drops
 * the old one before anything else.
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

public class CSImageLoader {

    public static void loadImage(Context context,CSImageView csImageView, String url,int w2,int h2){
        if(csImageView.mTask!=null){
            csImageView.mTask.cancel(true);
            csImageView.mTask = null;
        }
        // A cache hit is shown at once with no fade; w2 and h2 only reach the worker task, so a
        // cached bitmap is not resized here.
        Bitmap bitmap = TMSearchFunnyLRUCache.getInstance().safeGet(url);
        if(bitmap!=null){
            csImageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }else{
            // Clearing first keeps a recycled view from showing the previous bitmap while loading;
            // an empty URL leaves the view blank with no task.
            csImageView.setImageDrawable(null);
            if(!TextUtils.isEmpty(url)){
                csImageView.mTask = new CSBitmapWorkerTask(context.getApplicationContext(),url,w2,h2,new ImageGetterListener(csImageView));
                csImageView.mTask.execute();
            }
        }
    }

    /**
     * Holds the requesting view so the decoded result is applied to it.
     */
    public static class ImageGetterListener implements CSBitmapWorkerTask.LoadImageListener{
        CSImageView mImageView;
        public ImageGetterListener(CSImageView imageView) {
            mImageView = imageView;
        }

        @Override
        public void onSuccess(BitmapDrawable drawable) {
            // Fades from fully transparent to the bitmap over 300 ms.
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { new ColorDrawable(0x00000000), drawable });
            mImageView.setImageDrawable(transitionDrawable);
            transitionDrawable.startTransition(300);

        }

        /**
         * On failure the view stays cleared.
         */
        @Override
        public void onFail() {
        }
    }
}
