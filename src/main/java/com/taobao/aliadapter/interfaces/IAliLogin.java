package com.taobao.aliadapter.interfaces;

import com.taobao.aliadapter.IAliAdapter;

/**
 * 登陆的接口
 * 
 */

public interface IAliLogin extends IAliAdapter {

}
