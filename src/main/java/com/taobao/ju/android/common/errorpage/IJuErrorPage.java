package com.taobao.ju.android.common.errorpage;

/**
 * 错误反馈页抽象接口
 */
public interface IJuErrorPage extends IErrorPage {

}
