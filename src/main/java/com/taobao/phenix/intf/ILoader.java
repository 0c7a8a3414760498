package com.taobao.phenix.intf;

import com.taobao.phenix.loader.LoadResult;

import java.util.Map;

/**
 * Turns a path plus request headers into a LoadResult.
 */
public interface ILoader {
	/**
	 *从给定路径加载一张图片
	 * @param path 路径
	 * @param headers 请求头
	 * @return 加载结果LoadResult
	 */
	public LoadResult loadImage(String path,Map<String, String> headers);
}
