/*
 * Base activity that owns the image loaders it creates and the business objects that register with
 * it. A single default loader and any number of keyed loaders are created lazily, then resumed,
 * paused, stopped and destroyed in step with the activity's own lifecycle. On destroy, each
 * registered business has its requests cancelled. The network callbacks are final and forward to
 * overridable underscore hooks, most of them only while the activity still has a base context.
 */
package com.taobao.jusdk.ui;

import android.support.v4.app.FragmentActivity;

import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.api.ui.IJuActivityInterface;
import com.taobao.jusdk.base.business.IBusiness;
import com.taobao.jusdk.base.business.IBusinessListener;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.image.ImageLoaderFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 本类做为聚划算需要ImageLoader的基类Activity。(统一的管理IJuImageLoader实例,聚划算所有需要这样管理的Activity都可需继承它)<br>
 * 如果您加载图片的数量较多，并且希望管理IJuImageLoader实例的生命周期，统一加载，统计，释放的话，则可以从此派生出你的BaseActivity<br>
 */
public class JuBaseActivity extends FragmentActivity implements IJuActivityInterface,IBusinessListener,INetListener{

    /**
     * Default loader, created by the first getImageLoader(int, true) call and shared by the
     * boolean and int overloads.
     */
    private IJuImageLoader mJuImageLoader;

    /**
     * Keyed loaders, keyed by the caller's tag. The map is allocated on the first keyed creation,
     * so null means none has been made yet.
     */
    private Map<String, IJuImageLoader> mImageLoaderMap;

    /**
     * Counter shared by every instance of this class and its subclasses; each activityName() call
     * takes the current value and increments it.
     */
    private static int sIndex = 1;

    @Override
    public IJuImageLoader getImageLoader(boolean start) {
        // Same as the int overload with request code 0, so it returns the one default loader
        // whichever overload created it.
        return getImageLoader(0, start);
    }

    @Override
    public IJuImageLoader getImageLoader(String key, boolean start) {
        if(key == null){
            throw new NullPointerException("getImageLoader,the tag can't be null.");
        }
        
        IJuImageLoader imageLoader = null;
        if(mImageLoaderMap != null){
            imageLoader = mImageLoaderMap.get(key);
        }
        // With start false, a key that has no loader yields null rather than a new loader.
        if (null == imageLoader && start) {
            // The loader is named by activityName() rather than by the key and always uses request
            // code 0. For example, with the counter at 3, key "top" on a MainActivity gives a
            // loader named MainActivity3 and moves the counter to 4.
            imageLoader = ImageLoaderFactory.createDefaultImageLoader(
                    0, activityName(), getApplication());
            // init() then start() run before caching, so any loader found in the map is already
            // running.
            imageLoader.init();
            imageLoader.start();
            if(mImageLoaderMap == null){
                mImageLoaderMap = new HashMap<String, IJuImageLoader>(3);
            }
            mImageLoaderMap.put(key, imageLoader);
        }
        return imageLoader;
    }

    public IJuImageLoader getImageLoader(int requestCode, boolean start) {
        // Created only once; a later call with a different request code returns the existing
        // loader unchanged.
        if (null == mJuImageLoader && start) {
            mJuImageLoader = ImageLoaderFactory.createDefaultImageLoader(
                    requestCode, activityName(), getApplication());
            mJuImageLoader.init();
            mJuImageLoader.start();
        }
        return mJuImageLoader;
    }

    public String activityName() {
        // Bumps the shared counter on every call, so repeated calls give different names, e.g.
        // MainActivity1 then MainActivity2.
        return getClass().getSimpleName() + sIndex++;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default loader and every keyed loader follow the activity's resume; the pause, stop
        // and destroy callbacks below apply the same pattern.
        if (null != mJuImageLoader) {
            mJuImageLoader.resume();
        }
        if(mImageLoaderMap != null ){
            for(Map.Entry<String, IJuImageLoader>entry : mImageLoaderMap.entrySet()){
                entry.getValue().resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mJuImageLoader) {
            mJuImageLoader.pause();
        }
        if(mImageLoaderMap != null ){
            for(Map.Entry<String, IJuImageLoader>entry : mImageLoaderMap.entrySet()){
                entry.getValue().pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mJuImageLoader) {
            mJuImageLoader.stop();
        }
        if(mImageLoaderMap != null ){
            for(Map.Entry<String, IJuImageLoader>entry : mImageLoaderMap.entrySet()){
                entry.getValue().stop();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mJuImageLoader) {
            mJuImageLoader.destroy();
        }
        // Loaders are destroyed after super.onDestroy(), and only then do registered businesses
        // cancel their requests.
        if(mImageLoaderMap != null ){
            for(Map.Entry<String, IJuImageLoader>entry : mImageLoaderMap.entrySet()){
                entry.getValue().destroy();
            }
        }
        destroymBusinesses();
    }

    /**
     * Businesses registered through onBusinessCreate. Being a HashSet, it keeps one entry when the
     * same business registers twice.
     */
    protected Set<IBusiness> mBusinesses;
    
    @Override
    public void onBusinessCreate(IBusiness business) {
        // Null businesses are ignored. The set is created on first registration, and created again
        // after destroymBusinesses() has nulled it.
        if(business != null){
            if(mBusinesses == null){
                mBusinesses = new HashSet<IBusiness>();
            }
            mBusinesses.add(business);
        }
    }

    @Override
    public void onBusinessDestroy(IBusiness business) {
        if(business != null && mBusinesses != null){
            mBusinesses.remove(business);
        }
    }
    
    /**
     * Asks each registered business to drop all its requests, then empties and nulls the set. With
     * nothing registered it only nulls the field.
     */
    public void destroymBusinesses(){
    	if( mBusinesses != null && mBusinesses.size()>0 ){
	    	for( IBusiness business :mBusinesses ){
	    		if(business != null)
	    		business.destroyAllRequest();
	    	}
	    	mBusinesses.clear();
    	}
    	mBusinesses = null;
    }
    
    @Override
    final public void onUIBefore(int requestCode, Object obj)
            throws GenericException {
        // Forwards without the base-context check that the other callbacks apply.
        onUIBefore_(requestCode, obj);
    }

    protected void onUIBefore_(int requestCode, Object obj)
            throws GenericException {

    }

    @Override
    final public void onException(int requestCode, Object obj,
            GenericException e) {
        // The hook runs only while getBaseContext() is non-null; otherwise the callback is
        // dropped. onSuccess, onError and onUITaskEnd below use the same guard.
        if (getBaseContext() != null) {
            onException_(requestCode, obj, e);
        }
    }

    protected void onException_(int requestCode, Object obj, GenericException e) {
    }

    @Override
    final public void onSuccess(int requestCode, MtopResponse response,
            BaseOutDo baseOutDo, Object obj) throws GenericException {

        if (getBaseContext() != null) {
            onSuccess_(requestCode, response, baseOutDo, obj);
        }
    }

    protected void onSuccess_(int requestCode, MtopResponse response,
            BaseOutDo baseOutDo, Object obj) throws GenericException {
    }

    @Override
    final public void onError(int requestCode, MtopResponse response, Object obj)
            throws GenericException {

        if (getBaseContext() != null) {
            onError_(requestCode, response, obj);
        }
    }

    protected void onError_(int requestCode, MtopResponse response, Object obj)
            throws GenericException {
    }

    @Override
    final public void onUITaskEnd(int requestCode, Object obj)
            throws GenericException {
        if (getBaseContext() != null) {
            onUITaskEnd_(requestCode, obj);
        }
    }

    /**
     * Unlike the other underscore hooks in this class, this one is public.
     */
    public void onUITaskEnd_(int requestCode, Object obj)
            throws GenericException {
    }
}
