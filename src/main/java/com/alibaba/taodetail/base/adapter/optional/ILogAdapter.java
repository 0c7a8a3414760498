/*
 * Tagged logging at info, warn, error and debug levels, plus an online-environment flag.
 */
package com.alibaba.taodetail.base.adapter.optional;

/**
 * customer logger 
 */
public interface ILogAdapter {

    void Logi(String tag, String msg);
    
    void Logw(String tag, String msg);
    
    void Loge(String tag, String msg);
    
    void Logd(String tag, String msg);
    
    boolean isOnlineEnv();
}
