/*
 * Runs Phenix image requests on Volley. The constructor builds and starts a RequestQueue over
 * VolleyNetwork and the given cache, or a new BlockCache when that is null, and wraps it in an
 * ImageLoader. submit passes each request's URL with a VolleyImageListener, and cancel cancels by
 * the task's URL. The first dispatcher built with a context also publishes the
 * MIDDLEWARE_CONFIG_PHENIX_DECODER string resource as DecodingImageRequest.decoderClassName.
 */
package com.taobao.phenix.volley;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.taobao.phenix.intf.ImageRequestInfo;
import com.taobao.phenix.intf.ITaskDispatcher;
import com.taobao.phenix.loader.BlockCache;

public class VolleyTaskDispatcher implements ITaskDispatcher {
    RequestQueue requestQueue;
    ImageLoader imageLoader;
    Cache cache;
    Context context;
    /**
     * Static and set before the resource is read, so only the first construction with a non-null
     * context looks up the decoder setting, even if the resource is missing.
     */
    static boolean decoderConfigured = false;
    public VolleyTaskDispatcher(Context ctx, Cache cache) {
        this.cache = cache;
        this.context = ctx;
        initLoader(ctx);
        if ( !decoderConfigured && ctx != null ) {
            decoderConfigured = true;
            Resources res = ctx.getResources();
            if ( res != null ) {
                int resId = res.getIdentifier(ctx.getPackageName() + ":string" + "/"
                                + "MIDDLEWARE_CONFIG_PHENIX_DECODER",
                        null, null);
                // getIdentifier returns 0 when no such resource exists.
                if ( resId > 0 ) {
                    String decoderConfig = res.getString(resId);
                    if ( decoderConfig != null && decoderConfig.length() > 0 ) {
                        DecodingImageRequest.decoderClassName = decoderConfig;
                    }
                }
            }
        }
    }

    private RequestQueue createRequestQueue(Context c) {
        Network network = new VolleyNetwork(c);

        if ( cache == null ) {
            cache = new BlockCache(c);
        }

        // Instantiate the RequestQueue with the cache and network.
        RequestQueue queue = new RequestQueue(cache, network);

        // Start the queue
        queue.start();

        return queue;
    }

    void initLoader(Context ctx) {
        requestQueue = createRequestQueue(ctx);
        // This in-memory cache never stores or returns bitmaps, so every get goes through the
        // request queue.
        imageLoader = new ImageLoader(requestQueue, new ImageCache() {
            @Override
            public Bitmap getBitmap(String s) {
                return null;
            }

            @Override
            public void putBitmap(String s, Bitmap bitmap) {
            }
        });
    }

    @Override
    public DispatchTask submit(ImageRequestInfo info) {
        ImageLoader.ImageContainer loader = imageLoader.get(info.url(),
                new VolleyImageListener(this, info));
        return new VolleyTask(loader);
    }

    @Override
    public void cancel(DispatchTask task) {
        // RequestQueue.cancelAll(Object) cancels the requests whose tag equals this URL.
        requestQueue.cancelAll(task.Url());
    }
}
