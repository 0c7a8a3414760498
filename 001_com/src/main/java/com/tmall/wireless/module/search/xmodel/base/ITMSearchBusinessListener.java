package com.tmall.wireless.module.search.xmodel.base;

import com.tmall.wireless.module.search.xmodel.SearchDataModel;

/**
 * Receives paging callbacks. setDataModel gets the model's shared SearchDataModel before page data
 * is reported.
 */
public interface ITMSearchBusinessListener {
    void setDataModel(SearchDataModel dataModel);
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
