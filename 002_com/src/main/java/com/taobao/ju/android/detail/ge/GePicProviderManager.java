package com.taobao.ju.android.detail.ge;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.goldeneye.library.GEViewLoader;

import java.util.WeakHashMap;

/**
 * Keeps one GEViewLoader per Context; the WeakHashMap drops an entry once its context is
 * collected.
 */
public class GePicProviderManager {

	private WeakHashMap<Context, GEViewLoader> loaders;
	private Context appContext;
	
	private static volatile GePicProviderManager instance;
    public static GePicProviderManager getInstance(Context context){
        if(instance == null){
            synchronized (GePicProviderManager.class){
            	if(instance == null){
            		instance = new GePicProviderManager(context);
            	}
            }
        }
        return instance;
    }
    
	private GePicProviderManager(Context context){
		this.appContext = context.getApplicationContext();
		loaders = new WeakHashMap<Context, GEViewLoader>();
	}
	
	public GEViewLoader getGePicProvider(Context context, String url){
		GEViewLoader result = null;
		if(TextUtils.isEmpty(url) || context == null) return result;
		// A loader already held for this context is returned whatever the url, so only the first
		// url for a context sets up its loader.
		result = loaders.get(context);
		if(result == null){
			result = GEViewLoader.newInstance(appContext, url);
			loaders.put(context, result);
		}
		
		return result;
	}
	
	/**
	 * Destroys and forgets the context's loader; the next request creates a fresh one.
	 */
	public void destroyGePicProvider(Context context){
		if(context == null) return;
		GEViewLoader loader = loaders.get(context);
        if(loader != null){
            loader.destory();
            loaders.remove(context);
        }
	}
}
