/*
 * Keeps one DivaLoader per caller context and file path, so repeated requests for the same path
 * from the same context reuse one loader. The outer map is a WeakHashMap keyed by context, so a
 * context that is no longer strongly reachable can lose its entry without its loaders being
 * destroyed. destroyPanoramaPicProvider is the explicit release step: it destroys every loader of
 * one context and drops its map.
 */
package com.taobao.android.detail.kit.view.widget.panorama.cache;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.diva.player.DivaLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PanoramaLoaderProvider {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static     volatile PanoramaLoaderProvider                       instance;
    private            Context                        appContext;
    private WeakHashMap<Context, HashMap<String, DivaLoader>> contextLoaders;

    private PanoramaLoaderProvider(Context context) {
        // Every loader is created with this application context, whatever context the caller
        // passes later.
        appContext = context.getApplicationContext();
        contextLoaders = new WeakHashMap<>();
    }

    /**
     * Only the context of the first call builds the instance; contexts passed later are ignored
     * here.
     */
    public static PanoramaLoaderProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (PanoramaLoaderProvider.class) {
                if (instance == null) {
                    instance = new PanoramaLoaderProvider(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for an empty path or a null context; otherwise it returns the stored loader or
     * creates and stores one. For example, two calls with the same activity and "/x.mp4" return
     * the same loader, while another activity gets its own.
     */
    public DivaLoader getPanoramaPicProvider(Context context, String path) {

        if (TextUtils.isEmpty(path) || context == null) {
            return null;
        }

        DivaLoader loader = null;
        HashMap<String, DivaLoader> map = contextLoaders.get(context);

        if (map != null && map.get(path) != null) {
            loader = map.get(path);
        } else {

            if (map == null) {
                map = new HashMap<>();
                contextLoaders.put(context, map);
            }

            loader = DivaLoader.newInstance(appContext, path);
            map.put(path, loader);
        }

        return loader;

    }


    public void destroyPanoramaPicProvider(Context context) {
        if (context != null) {
            HashMap<String, DivaLoader> map = contextLoaders.get(context);
            // A context whose map exists but is empty keeps that empty map in contextLoaders.
            if (map != null && !map.isEmpty()) {
                Set<Map.Entry<String, DivaLoader>> set = map.entrySet();
                Iterator<Map.Entry<String, DivaLoader>> iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, DivaLoader> entry = iterator.next();
                    DivaLoader loader = entry.getValue();
                    if (loader != null) {
                        loader.destroy();
                    }
                }
                contextLoaders.remove(context);
            }
        }

    }
}
