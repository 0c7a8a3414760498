package com.taobao.ju.android.detail.gepic;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.goldeneye.library.GEViewLoader;

import java.util.WeakHashMap;

/**
 * Keeps one GEViewLoader per client Context.
 */
public class GePicProviderCache {

    private volatile static GePicProviderCache sInstance;
    private Context appContext;
    /**
     * Weak keys let an entry disappear once its Context is no longer referenced elsewhere.
     */
    private WeakHashMap<Context, GEViewLoader> loaderCache;

    public static GePicProviderCache getInstance(Context context){
        if (sInstance == null){
            synchronized (GePicProviderCache.class){
                if (sInstance == null){
                    sInstance = new GePicProviderCache(context);
                }
            }
        }
        return sInstance;
    }

    private GePicProviderCache(Context context){
        appContext = context.getApplicationContext();
        loaderCache = new WeakHashMap<>();
    }

    /**
     * get Ge pic provider
     * @param context client context
     * @param path local path of the picture file
     */
    public GEViewLoader getGePicProvider(Context context, String path){
        if (context == null || TextUtils.isEmpty(path)){
            return null;
        }

        // path is used only when the loader is first created. Later calls with the same context
        // return that loader even if the path differs.
        GEViewLoader gePicProvider = loaderCache.get(context);
        if (gePicProvider == null){
            gePicProvider = GEViewLoader.newInstance(appContext, path);
            loaderCache.put(context, gePicProvider);
        }
        return gePicProvider;
    }

    /**
     * destroy resource
     */
    public void destroyGePicProvider(Context context){
        if (context == null){
            return;
        }

        GEViewLoader gePicProvider = loaderCache.get(context);
        if (gePicProvider != null){
            gePicProvider.destory();
            // Removed after destory so the next getGePicProvider call for this context builds a
            // new loader.
            loaderCache.remove(context);
        }
    }
}
