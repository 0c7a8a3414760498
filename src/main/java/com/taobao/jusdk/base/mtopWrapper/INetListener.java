package com.taobao.jusdk.base.mtopWrapper;

import com.taobao.jusdk.base.mtopExt.IMtopExtListener;

/**
 * 网络异步返回时的回调
 * 
 */
public interface INetListener extends IMtopExtListener {

}
