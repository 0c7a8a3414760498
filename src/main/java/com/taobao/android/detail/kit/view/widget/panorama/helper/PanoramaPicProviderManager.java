/*
 * Keeps one DivaLoader per context and file path, so repeated loads of the same file within a
 * context reuse a single loader. The outer WeakHashMap is keyed by context, so entries for
 * contexts that are no longer referenced can be dropped. destroyPanoramaPicProvider destroys every
 * loader of a context and removes its map.
 */
package com.taobao.android.detail.kit.view.widget.panorama.helper;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.diva.player.DivaLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class PanoramaPicProviderManager {

    private static volatile PanoramaPicProviderManager sInstance;

    private WeakHashMap<Context, HashMap<String, DivaLoader>> mLoaderCache;

    private Context mContext;


    private PanoramaPicProviderManager(Context context) {
        // Loaders are built with the application context, while the cache is keyed by the caller's
        // context.
        mContext = context.getApplicationContext();
        mLoaderCache = new WeakHashMap<Context, HashMap<String, DivaLoader>>();
    }

    public static PanoramaPicProviderManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PanoramaPicProviderManager.class) {
                if (sInstance == null) {
                    sInstance = new PanoramaPicProviderManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 获得PanoramaPicProvider
     *
     * @param activity    当前的activity
     * @param picFilePath 全景图地址
     * @return {@link DivaLoader}
     */
    public DivaLoader getPanoramaPicProvider(Context activity, String picFilePath) {
        // An empty path or a null context returns null, which the callers in PanoramaPicLoader
        // pass straight to setGEViewLoader.
        if (TextUtils.isEmpty(picFilePath) || activity == null) {
            return null;
        }
        DivaLoader loader;

        HashMap<String, DivaLoader> loaders = mLoaderCache.get(activity);
        // A stored null value counts as a miss and is replaced by a new loader.
        if (loaders != null && loaders.get(picFilePath) != null) {
            loader = loaders.get(picFilePath);
        } else {
            if (loaders == null) {
                loaders = new HashMap<String, DivaLoader>();
                mLoaderCache.put(activity, loaders);
            }
            loader = DivaLoader.newInstance(mContext, picFilePath);

            loaders.put(picFilePath, loader);
        }

        return loader;
    }

    /**
     * 销毁PanoramaPicProvider
     *
     * @param activity 当前activity
     */
    public void destroyPanoramaPicProvider(Context activity) {
        if (activity != null) {
            HashMap<String, DivaLoader> loaders = mLoaderCache.get(activity);
            if (loaders != null && !loaders.isEmpty()) {
                for (Map.Entry<String, DivaLoader> entry : loaders.entrySet()) {
                    DivaLoader loader = entry.getValue();
                    if (loader != null) {
                        loader.destroy();
                    }
                }
                // A context's map is removed only when it is non-empty. An empty map stays until
                // the context itself is collected.
                mLoaderCache.remove(activity);
            }
        }

    }


}
