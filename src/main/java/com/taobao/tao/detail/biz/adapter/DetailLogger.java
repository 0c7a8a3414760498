/*
 * Debug logging helpers for the detail module, gated by the static DetailBizConfig.debugLog flag.
 */
package com.taobao.tao.detail.biz.adapter;

import com.taobao.tao.detail.biz.DetailBizConfig;

/**
 * 详情的debug日志工具
 */
public class DetailLogger {
    
    /**
     * debug日志入口，仅在debugLog开启时拼接异常信息
     */
    public static void debug(String tag,String msg,Throwable throwable){
        if(DetailBizConfig.debugLog){
            // Throwable must be non-null when debugLog is on, or getMessage throws; a null message
            // is appended as "null".
            String text = msg+"\n"+throwable.getMessage();
        }
    }
    /**
     * debug日志入口
     */
    public static void debug(String tag,String msg){
    	boolean debugLog = DetailBizConfig.debugLog;
    }
}
