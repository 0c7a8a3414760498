/*
 * Base fragment mirroring the activity base: it lazily creates a default image loader and keyed
 * loaders from a supplied Application and drives them through the fragment's resume, pause, stop
 * and destroy. On destroy it also cancels requests of registered businesses, and it forwards
 * network callbacks to underscore hooks. It can hold an outer loader supplied from elsewhere; when
 * the default loader is that same object, the fragment leaves its lifecycle alone. Subclasses must
 * implement the two abstract loader getters, and the Application-taking helpers here are available
 * for that.
 */
package com.taobao.jusdk.ui;

import android.app.Application;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.api.ui.IJuFragmentInterface;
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
 * 本类做为聚划算Fragment的基类Fragment
 */
public abstract class JuBaseFragment extends Fragment implements IJuFragmentInterface,IBusinessListener,INetListener{

    /**
     * Default loader, created only by getImageLoader(Application, boolean).
     */
    private IJuImageLoader mJuImageLoader;

    /**
     * Loader supplied from outside this fragment; this class only stores and returns it.
     */
    private IJuImageLoader mOutterImageLoader;

    private Map<String, IJuImageLoader> mImageLoaderMap;

    /**
     * Counter shared by all instances of this class and its subclasses, separate from the
     * activity's counter.
     */
    private static int sIndex = 1;

    /**
     * Created eagerly and never nulled, unlike the activity's set, so registration needs no null
     * check.
     */
    protected Set<IBusiness> businesses = new HashSet<IBusiness>();
    
    @Override
    abstract public IJuImageLoader getImageLoader(String key,
            boolean start);

    @Override
    abstract public IJuImageLoader getJuImageLoader(boolean start);
    
    @Override
    public IJuImageLoader getOutterImageLoader() {
        return mOutterImageLoader;
    }

    @Override
    public void setOutterImageLoader(IJuImageLoader outterLoader) {
        mOutterImageLoader = outterLoader;
    }

    /**
     * Lazily builds the default loader once, with request code 0 and a fragmentName() name. With
     * start false it returns null until the loader exists, and later calls ignore the app
     * argument.
     */
    public IJuImageLoader getImageLoader(Application app,
            boolean start) {
        if (null == mJuImageLoader && start) {
            mJuImageLoader = ImageLoaderFactory.createDefaultImageLoader(
                    0, fragmentName(), app);
            mJuImageLoader.init();
            mJuImageLoader.start();
        }
        return mJuImageLoader;
    }

    @Override
	public void releaseImageLoader(String key) {
        if(key == null){
            throw new NullPointerException("getImageLoader,the tag can't be null.");
        }
        
        IJuImageLoader imageLoader = null;
        if(mImageLoaderMap != null){
            imageLoader = mImageLoaderMap.get(key);
        }
        if (imageLoader != null) {
            
            imageLoader.destroy();
            mImageLoaderMap.remove(key);
        }
	}
    
    /**
     * Unlike the activity version, the keyed loader here is named by the key itself. A key
     * released through releaseImageLoader gets a fresh loader on the next call with start true.
     */
    public IJuImageLoader getImageLoader(String key, boolean start,
            Application app) {
        if(key == null){
            throw new NullPointerException("getImageLoader,the tag can't be null.");
        }
        
        IJuImageLoader imageLoader = null;
        if(mImageLoaderMap != null){
            imageLoader = mImageLoaderMap.get(key);
        }
        if (null == imageLoader && start) {
            imageLoader = ImageLoaderFactory.createDefaultImageLoader(
                    0, key, app);
            imageLoader.init();
            imageLoader.start();
            if(mImageLoaderMap == null){
                mImageLoaderMap = new HashMap<String, IJuImageLoader>(3);
            }
            mImageLoaderMap.put(key, imageLoader);
        }
        return imageLoader;
    }

    public JuBaseActivity getJuBaseActivity() {
        // Returns null when the host is not a JuBaseActivity, including while detached, when
        // getActivity() is null.
        if (getActivity() instanceof JuBaseActivity) {
            return (JuBaseActivity) getActivity();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the default loader when it is the same object as the outer loader, leaving that
        // loader's lifecycle to its owner, while keyed loaders always follow the fragment.
        // onPause, onStop and onDestroy apply the same rule.
        if (null != mJuImageLoader && mJuImageLoader != mOutterImageLoader) {
            mJuImageLoader.resume();
        }
        if(mImageLoaderMap != null ){
            for(Map.Entry<String, IJuImageLoader>entry : mImageLoaderMap.entrySet()){
                entry.getValue().resume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mJuImageLoader && mJuImageLoader != mOutterImageLoader) {
            mJuImageLoader.pause();
        }
        if(mImageLoaderMap != null ){
            for(Map.Entry<String, IJuImageLoader>entry : mImageLoaderMap.entrySet()){
                entry.getValue().pause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mJuImageLoader  && mJuImageLoader != mOutterImageLoader) {
            mJuImageLoader.stop();
        }
        if(mImageLoaderMap != null ){
            for(Map.Entry<String, IJuImageLoader>entry : mImageLoaderMap.entrySet()){
                entry.getValue().stop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mJuImageLoader  && mJuImageLoader != mOutterImageLoader) {
            mJuImageLoader.destroy();
        }
        if(mImageLoaderMap != null ){
            for(Map.Entry<String, IJuImageLoader>entry : mImageLoaderMap.entrySet()){
                entry.getValue().destroy();
            }
        }
        // Businesses cancel their requests after the loaders are destroyed. The set is cleared but
        // kept for later registrations.
        destroyBusinesses();
    }

    public String fragmentName() {
        // Each call advances the shared counter, e.g. HomeFragment1 then HomeFragment2.
        return getClass().getSimpleName() + sIndex++;
    }
    
    
    @Override
    public void onBusinessCreate(IBusiness business) {
        // Null businesses are ignored, and a business registered twice keeps one entry.
        if(business != null){
            businesses.add(business);
        }
    }

    @Override
    public void onBusinessDestroy(IBusiness business) {
        if(business != null){
            businesses.remove(business);
        }
    }
    
    public void destroyBusinesses(){
        if( businesses != null && businesses.size()>0 ){
            for( IBusiness business :businesses ){
                if(business != null)
                business.destroyAllRequest();
            }
            businesses.clear();
        }
    } 
  
    @Override
    final public void onUIBefore(int requestCode, Object obj)
            throws GenericException {
        // No host check here, unlike the four callbacks below.
        onUIBefore_(requestCode, obj);
    }

    public void onUIBefore_(int requestCode, Object obj)
            throws GenericException {

    }

    @Override
    final public void onException(int requestCode, Object obj,
            GenericException e) {
        // The hook runs only while the fragment is attached (getActivity() non-null), so callbacks
        // arriving after detach are dropped.
        if (getActivity() != null) {
            onException_(requestCode, obj, e);
        }
    }

    /**
     * These hooks are public, whereas the activity's are protected apart from its onUITaskEnd_.
     */
    public void onException_(int requestCode, Object obj, GenericException e) {
    }

    @Override
    final public void onSuccess(int requestCode, MtopResponse response,
            BaseOutDo baseOutDo, Object obj) throws GenericException {

        if (getActivity() != null) {
            onSuccess_(requestCode, response, baseOutDo, obj);
        }
    }

    public void onSuccess_(int requestCode, MtopResponse response,
            BaseOutDo baseOutDo, Object obj) throws GenericException {
    }

    @Override
    final public void onError(int requestCode, MtopResponse response, Object obj)
            throws GenericException {

        if (getActivity() != null) {
            onError_(requestCode, response, obj);
        }
    }

    public void onError_(int requestCode, MtopResponse response, Object obj)
            throws GenericException {
    }

    @Override
    final public void onUITaskEnd(int requestCode, Object obj)
            throws GenericException {
        if (getActivity() != null) {
            onUITaskEnd_(requestCode, obj);
        }
    }

    public void onUITaskEnd_(int requestCode, Object obj)
            throws GenericException {
    }
}
