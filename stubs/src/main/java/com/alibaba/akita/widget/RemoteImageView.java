// Stand-in for the akita library's remote image view (outside code, not served): an ImageView that loads its url's
// bytes from the server stand-in on a background thread and shows them; without bytes the local image stays.
package com.alibaba.akita.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alibaba.akita.widget.remoteimageview.RemoteImageLoader;

import localserver.LocalServer;

public class RemoteImageView extends ImageView {

    private static RemoteImageLoader sharedImageLoader;
    private String mImageUrl;

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setSharedImageLoader(RemoteImageLoader imageLoader) {
        sharedImageLoader = imageLoader;
    }

    public void setImageUrl(String url) {
        mImageUrl = url;
    }

    /** The image shown until (or instead of) the url's; null keeps the view's own. */
    public void setLocalImage(Drawable drawable) {
        if (drawable != null) {
            setImageDrawable(drawable);
        }
    }

    public void loadImage() {
        final String url = mImageUrl;
        if (url == null) {
            return;
        }
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                byte[] bytes = LocalServer.get().fetch(url);
                return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null && url.equals(mImageUrl)) {
                    setImageBitmap(bitmap);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
