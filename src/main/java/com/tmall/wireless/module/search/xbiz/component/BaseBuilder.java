package com.tmall.wireless.module.search.xbiz.component;

/**
 * View生成器
 */
public interface BaseBuilder {

	/**
	 * View构建
	 */
	public abstract void build();

	/**
	 * View销毁
	 */
	public abstract void onDestroy();

}
