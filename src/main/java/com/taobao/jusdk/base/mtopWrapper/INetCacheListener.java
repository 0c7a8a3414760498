package com.taobao.jusdk.base.mtopWrapper;

import com.taobao.jusdk.base.mtopExt.IMtopCacheListener;

/**
 * 网络缓存回调
 * 
 */
public interface INetCacheListener extends IMtopCacheListener {

}
