package com.taobao.ju.android.errorpage;

/**
 * 聚划算私有错误页面接口
 * 
 * @see IErrorPage
 * 
 */
interface IJuErrorPage extends IErrorPage {
}
