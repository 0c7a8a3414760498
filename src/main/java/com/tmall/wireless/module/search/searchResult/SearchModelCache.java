/*
 * Keeps one search result model in a process-wide singleton so it can be handed over by a string
 * key. cacheModel stores it and returns a key made from the current time in milliseconds. getModel
 * returns the model once for that key and then empties the cache, after which contains is false.
 */
package com.tmall.wireless.module.search.searchResult;

import android.text.TextUtils;

public class SearchModelCache {

    private String modelKey = "";
    private ITMSearchResultModel model;

    private static class SingletonHolder {
        private final static SearchModelCache instance = new SearchModelCache();
    }

    public static SearchModelCache getInstance() {
        return SingletonHolder.instance;
    }

    public String cacheModel(ITMSearchResultModel model) {
        this.model = model;
        modelKey = System.currentTimeMillis() + "";
        return modelKey;
    }

    public boolean contains(String key) {
        return model != null && !TextUtils.isEmpty(modelKey) && TextUtils.equals(modelKey, key);
    }

    /**
     * A key that does not match returns null and leaves the cached model in place.
     */
    public ITMSearchResultModel getModel(String key) {
        if (!TextUtils.isEmpty(modelKey) && TextUtils.equals(modelKey, key)) {
            ITMSearchResultModel tem = model;
            model = null;
            modelKey = null;
            return tem;
        }
        return null;
    }
}
