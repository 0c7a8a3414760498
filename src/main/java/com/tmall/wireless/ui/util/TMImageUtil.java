/*
 * Helpers for getting image drawables: a direct memory-cache lookup, a search for any cached
 * variant of the same image, and a background download. getRemoteBitmapDrawable starts
 * RemoteBitmapTask, which resolves the final URL and fetches it synchronously on a worker thread.
 * The task then hands the decoded bitmap to the listener on the main thread.
 */
package com.tmall.wireless.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;

import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.tmall.wireless.ui.util.TMImageMemCacheUtils.TMMemCache.CacheEntry;
import com.tmall.wireless.ui.util.TMImageMemCacheUtils.TMMemCache.LruImageCache;
import com.tmall.wireless.util.TMMuiImageQulityStrategy;

import java.net.URI;
import java.util.Iterator;
import java.util.Map;

public class TMImageUtil {
    /**
     * get BitmapDrawable from memory cache directly
     * @param url url may with some suffix
     * @return BitmapDrawable
     */
    public static BitmapDrawable getMemCacheDrawable(String url) {
        return com.taobao.phenix.intf.c.instance().fetchMemCache(url);
    }

    public static BitmapDrawable getNearlestBitmapWithSameOriUrl(Context context, String url) {
        long t = System.currentTimeMillis();
        LruImageCache lruCache = TMImageMemCacheUtils.getMemCache(context).lruCache;
        if(lruCache != null) {
            final UrlParser urlParser = UrlParser.parse(url, true);
            String target = urlParser.oriUrl;
            if(!TextUtils.isEmpty(target)) {
                String path = null;
                try {
                    path = URI.create(target).getPath();
                    if(TextUtils.isEmpty(path)) {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
                // snapshot is a copy ordered from least to most recently used, so concurrent puts
                // don't disturb the loop, and the first match is the oldest-used key.
                Map<String, CacheEntry> map = lruCache.snapshot();
                if(map != null) {
                    Iterator<String> iter =  map.keySet().iterator();
                    while( iter!=null && iter.hasNext() ) {
                        String key = iter.next();
                        if(key.contains(path)) {
                            return getMemCacheDrawable(key);
                        }
                    }
                }
            }
        }
        return null;
    }
    /**
     * get bitmap from remote image
     * @param context
     * @param url image raw url
     * @param expectedWidth expected width
     * @param expectedHeight expected height
     * @param isDP unused
     * @param listener onSuccess listener, called when a Bitmap is loaded
     */
    public static void getRemoteBitmapDrawable(Context context, String url, int expectedWidth, int expectedHeight, boolean isDP, LoadImageListener listener) {
        // AsyncTask must be started from the main thread, and the result comes back there through
        // onPostExecute.
        new RemoteBitmapTask(context, url, expectedWidth, expectedHeight, listener).execute();
    }

    public static class RemoteBitmapTask extends AsyncTask<Void, Void, Bitmap> {
        LoadImageListener listener;
        String url;
        Context context;
        int width;
        int height;
        public RemoteBitmapTask(Context c, String u, int w, int h, LoadImageListener l) {
            context = c;
            url = u;
            width = w;
            height = h;
            listener = l;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            return decodeBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            deliverBitmap(bitmap);
        }

        protected Bitmap decodeBitmap(Void... voids) {
            // The strategy receives the URL with highQuality appended. A protocol-relative result
            // starting with // is given an https: scheme.
            String decideUrl = TMMuiImageQulityStrategy.getInstance(context).onDecide(url + "highQuality", width, height);
            decideUrl = (decideUrl != null && decideUrl.startsWith("//") ? "https:" + decideUrl : decideUrl);
            DegradableNetwork networkHandler = new DegradableNetwork(context);
            Request request = new RequestImpl(decideUrl);
            // 15-second connect and read timeouts, GET, redirects followed, and a retry count of
            // 3.
            request.setConnectTimeout(15 * 1000);
            request.setMethod("GET");
            request.setReadTimeout(15 * 1000);
            request.setFollowRedirects(true);
            request.setRetryTime(3);
            try {
                Response response = networkHandler.syncSend(request, context);
                // Only status 200 is decoded. Any other status, a failed decode or a thrown error
                // ends with null.
                if (response.getStatusCode() == 200) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    return  BitmapFactory.decodeByteArray(response.getBytedata(), 0, response.getBytedata().length);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void deliverBitmap(Bitmap bitmap) {
            // Only a non-null bitmap reaches the listener. It is wrapped with the context's
            // resources so its density matches the screen.
            if (bitmap != null) {
                if (listener != null) {
                    listener.onSuccess(new BitmapDrawable(context.getResources(), bitmap));
                }
            }
        }
    }

    public static interface LoadImageListener {
        void onSuccess(BitmapDrawable drawable);
        void onFail();
    }
}
