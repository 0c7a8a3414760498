package com.taobao.ju.android.detail.gepic;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.goldeneye.library.GEViewLoader;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Keeps one GEViewLoader per client Context and path.
 */
public class GePicProviderCache {

    private volatile static GePicProviderCache sInstance;
    private Context appContext;
    /**
     * Weak keys let an entry disappear once its Context is no longer referenced elsewhere.
     */
    private WeakHashMap<Context, HashMap<String, GEViewLoader>> loaderCache;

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

        // Each path of a context gets its own loader, created on its first call.
        HashMap<String, GEViewLoader> byPath = loaderCache.get(context);
        if (byPath == null){
            byPath = new HashMap<>();
            loaderCache.put(context, byPath);
        }
        GEViewLoader gePicProvider = byPath.get(path);
        if (gePicProvider == null){
            gePicProvider = GEViewLoader.newInstance(appContext, path);
            byPath.put(path, gePicProvider);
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

        // Removed, so the next getGePicProvider call for this context builds new loaders.
        HashMap<String, GEViewLoader> byPath = loaderCache.remove(context);
        if (byPath != null){
            for (GEViewLoader gePicProvider : byPath.values()){
                gePicProvider.destory();
            }
        }
    }
}
