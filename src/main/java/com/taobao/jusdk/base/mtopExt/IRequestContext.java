package com.taobao.jusdk.base.mtopExt;

/**
 * The no-argument put and get both use the DEFAULT_KEY entry.
 */
public interface IRequestContext {
	
	
	/**
     * 默认键值，用于快速使用接口。
     */
    String DEFAULT_KEY = "default";
	
	/**
	 * 把数据放入默认键值
	 * @param data 进行存放的数据
	 */
	void put(Object data);
	
	/**
	 * 取默认的数据
	 * @return 返回默认的数据 
	 */
	Object get();
	
	/**
	 * 把数据放入指定的key值
	 * @param key 
     * @param data
	 */
	void put(String key,Object data);
	
	/**
	 * 根据Key取指定的数据
	 * @param key 支持默认值键，值为DEFAULT_KEY
	 */
	Object get(String key);
	

}
