package com.tmall.wireless.module.search.xmodel.base;

import com.tmall.wireless.module.search.xmodel.SearchResultHolder;

/**
 * Receives paging callbacks. setDataModel gets the model's shared SearchResultHolder before page data
 * is reported.
 */
public interface ITMSearchBusinessListener {
    void setDataModel(SearchResultHolder dataModel);
	/**
	 * 开始加载时调用
	 */
	public void onStartLoad();
	/**
	 * 全部加载完成
	 */
	public void onLoadFinish();
	public void onError(String errorCode, String errorMsg);
	public void onPageDataLoaded();
}
