/*
 * Calls a host activity exposes so request code can toggle loading and limit views, request a
 * refresh and read a namespace.
 */
package com.taobao.order.common;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 父类Activity调用子类方法，主要用于mtop进度调用
 */
public interface IActivityHelper {
    void setLoadingViewVisible(boolean visible);

    void setLimitViewVisible(boolean visible, MtopResponse mtopResponse);

    void refreshActivity();

    String getNameSpace();
}
