/*
 * Static pass-throughs that send tagged verbose, debug, info, warning and error messages to TLog's
 * matching methods without changing them; only the warning and error levels have overloads that
 * also take a Throwable.
 */
package com.tmall.wireless.common.util.log.tlog;

import com.taobao.tao.log.TLog;

/**
 * Forwards log calls to TLog.
 */
public class TMDebugLog {

    public static void logv(String tag,String logMsg){
        TLog.logv(tag,logMsg);
    }
    public static void logd(String tag,String logMsg){
        TLog.logd(tag, logMsg);
    }
    public static void logi(String tag,String logMsg){
        TLog.logi(tag,logMsg);
    }
    public static void logw(String tag,String logMsg){
        TLog.logw(tag,logMsg);
    }
    public static void loge(String tag,String logMsg){
        TLog.loge(tag,logMsg);
    }
    public static void logw(String tag,String logMsg,Throwable e){
        TLog.logw(tag,logMsg,e);
    }
    public static void loge(String tag,String logMsg,Throwable e){
        TLog.loge(tag,logMsg, e);
    }


}
