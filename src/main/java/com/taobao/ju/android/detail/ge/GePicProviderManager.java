package com.taobao.ju.android.detail.ge;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.goldeneye.library.GEViewLoader;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Keeps one GEViewLoader per Context and url; the WeakHashMap drops an entry once its context is
 * collected.
 */
public class GePicProviderManager {

	private WeakHashMap<Context, HashMap<String, GEViewLoader>> loaders;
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
		loaders = new WeakHashMap<Context, HashMap<String, GEViewLoader>>();
	}
	
	public GEViewLoader getGePicProvider(Context context, String url){
		GEViewLoader result = null;
		if(TextUtils.isEmpty(url) || context == null) return result;
		// A loader already held for this context and url is returned; each url gets its own loader.
		HashMap<String, GEViewLoader> byUrl = loaders.get(context);
		if(byUrl == null){
			byUrl = new HashMap<String, GEViewLoader>();
			loaders.put(context, byUrl);
		}
		result = byUrl.get(url);
		if(result == null){
			result = GEViewLoader.newInstance(appContext, url);
			byUrl.put(url, result);
		}
		
		return result;
	}
	
	/**
	 * Destroys and forgets the context's loaders; the next request creates a fresh one.
	 */
	public void destroyGePicProvider(Context context){
		if(context == null) return;
		HashMap<String, GEViewLoader> byUrl = loaders.remove(context);
        if(byUrl != null){
            for(GEViewLoader loader : byUrl.values()){
                loader.destory();
            }
        }
	}
}
