/*
 * Bag-list query request with four extra flags, all false by default. CartActionListenerProxy
 * reads preLoad and doFirstQuery to choose a loading style: preLoad shows nothing, and
 * doFirstQuery uses the enter-loading setting. Within the shown code, refreshCache and post are
 * only stored and read through their accessors.
 */
package com.taobao.android.trade.cart.listener;

import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeQueryBagListRequest;

public class CartQueryRequest extends TradeQueryBagListRequest {

	/**
	 * 是否刷新缓存
	 */
	private boolean refreshCache;

	/**
	 * 是否以post方式请求
	 */
	private boolean post;

	/**
	 * 预加载，不显示loading
	 */
	private boolean preLoad;

	/**
	 * 是否是进入的首次请求
	 */
	private boolean doFirstQuery;

	public CartQueryRequest() {
		super();
		preLoad = false;
		doFirstQuery = false;
	}

	public boolean isRefreshCache() {
		return refreshCache;
	}

	public void setRefreshCache(boolean refreshCache) {
		this.refreshCache = refreshCache;
	}

	public boolean isPost() {
		return post;
	}

	public void setPost(boolean post) {
		this.post = post;
	}

	public boolean isPreLoad() {
		return preLoad;
	}

	public void setPreLoad(boolean preLoad) {
		this.preLoad = preLoad;
	}

	public boolean isDoFirstQuery() {
		return doFirstQuery;
	}

	public void setDoFirstQuery(boolean doFirstQuery) {
		this.doFirstQuery = doFirstQuery;
	}
}
