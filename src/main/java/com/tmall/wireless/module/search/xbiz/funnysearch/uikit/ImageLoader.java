/*
 * Shows an image in a CSImageView, using the bitmap from the shared LRU cache when it is present
 * and otherwise starting a background CSBitmapWorkerTask whose FadeInImageListener fades the
 * result in. Any task still attached to the view is cancelled first, so only the latest request's
 * task stays on the view.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;

import com.tmall.wireless.module.search.xbiz.funnysearch.cache.TMSearchFunnyLRUCache;

public class ImageLoader {

	public static void loadImage(Context context, CSImageView imageView, String url, int defWidth, int defHeight) {
		if (imageView.mTask != null) {
			imageView.mTask.cancel(true);
			imageView.mTask = null;
		}

		Bitmap bitmap = TMSearchFunnyLRUCache.getInstance().safeGet(url);
		if (null == bitmap) {
			// Clears the old picture while loading; an empty url leaves the view blank and starts
			// no task.
			imageView.setImageDrawable(null);
			if (!TextUtils.isEmpty(url)) {
				imageView.mTask = new CSBitmapWorkerTask(context.getApplicationContext(), url, defWidth, defHeight, new FadeInImageListener(imageView));
				imageView.mTask.execute();
			}
		} else {
			Resources resource = context.getResources();
			BitmapDrawable drawable = new BitmapDrawable(resource, bitmap);
			imageView.setImageDrawable(drawable);
		}
	}
	
	public static class FadeInImageListener implements CSBitmapWorkerTask.LoadImageListener {
		CSImageView view;

		public FadeInImageListener(CSImageView view) {
			this.view = view;
		}

		@Override
		public void onSuccess(BitmapDrawable drawable) {
			// Cross-fades from a fully transparent color (0) to the loaded bitmap over 300 ms.
			Drawable[] drawables = new Drawable[] { new ColorDrawable(0), drawable };
			TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
			view.setImageDrawable(transitionDrawable);
			transitionDrawable.startTransition(300);
		}

		@Override
		public void onFail() {

		}
	}

}
