package com.taobao.jusdk.base.mtopWrapper;

/**
 * 可缓存的Request，相同的输入读取同一份缓存
 * 
 */
public interface CachableRequest {
    /**
     * 获取缓存key
     * 
     * @return 缓存key
     */
    String getCacheKey();

}
