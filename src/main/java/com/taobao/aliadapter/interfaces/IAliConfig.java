/*
 * Reports which server environment the build targets and its ttid; Env lists the four values an
 * implementation may return.
 */
package com.taobao.aliadapter.interfaces;

import com.taobao.aliadapter.IAliAdapter;

/**
 * 配置项，区分出当前是哪个环境
 */
public interface IAliConfig extends IAliAdapter {

    /**
     * 获取当前环境
     */
    Env getCurrentEnv();

    /**
     * 获取ttid
     */
    String getTtid();

    /**
     * 安装包的环境，生产环境为PRODUCT，预发环境为PRE， 测试环境为TEST,测试环境2为TEST2
     * 
     */
    public enum Env {
        PRODUCT, PRE, TEST, TEST2
    };
    
}
