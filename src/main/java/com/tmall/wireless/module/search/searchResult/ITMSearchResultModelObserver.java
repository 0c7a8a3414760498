/*
 * Receives a search's success, its error code and message, and the end of loading.
 */
package com.tmall.wireless.module.search.searchResult;

/**
 * 搜索结果model的接口回调观察者
 */
public interface ITMSearchResultModelObserver {

    void onSearchSuccess();

    void onSearchError(String ret, String msg);

    void onLoadFinish();

}
