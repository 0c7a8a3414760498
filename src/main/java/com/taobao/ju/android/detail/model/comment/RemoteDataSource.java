/*
 * DataSource that keeps no cache: getData always fetches through CommentApi.getRemoteData,
 * getCacheData returns null, putCacheData reports false and clearCache does nothing. cacheType and
 * cachePolicyFlag are only stored and returned, and cachePolicyFlag stays 0 until
 * setCachePolicyFlag is called.
 */
package com.taobao.ju.android.detail.model.comment;

import android.app.Application;

import com.taobao.ju.android.detail.helper.CommentApi;
import com.taobao.ju.android.detail.taosdk.DataSource;

public class RemoteDataSource implements DataSource {

    private int cacheType;
    private int cachePolicyFlag;
    private Class<?> dataClass;
    private Application application;

    @Override
    public int getCacheType() {
        return cacheType;
    }

    public RemoteDataSource(int cacheType, Application application, Class<?> dataClass) {
        this.cacheType = cacheType;
        this.dataClass = dataClass;
        this.application = application;
    }

    @Override
    public void clearCache() {
    }

    @Override
    public Object getData(RequestParams requestPrams) {
        return fetchRemoteData(requestPrams);
    }

    @Override
    public Object getCacheData(RequestParams requestPrams) {
        return null;
    }

    /**
     * Sends the request parameters together with the Application given at construction; getData is
     * its only caller here.
     */
    @Deprecated
    protected Object fetchRemoteData(RequestParams requestPrams) {
        return CommentApi.getRemoteData(application, requestPrams);
    }

    @Override
    public boolean putCacheData(RequestParams requestPrams, Object data) {
        return false; 
    }

    @Override
    public int getCachePolicyFlag() {
        return cachePolicyFlag;  
    }

    @Override
    public void setCachePolicyFlag(int cachePolicyFlag)
    {
        this.cachePolicyFlag = cachePolicyFlag;
    }
}
