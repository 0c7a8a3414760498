/*
 * Builds a one-line request summary and logs it at info level under a fixed tag, but only while
 * TBSdkLog printing is enabled. The two-argument overloads pass printClazz=false and no extra
 * message.
 */
package com.taobao.tao.remotebusiness.log;

import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.common.util.TBSdkLog;

public class LogUtil {
    public static void logRequestInfo(String message, RemoteBusiness rb) {
        logRequestInfo(message, rb, false, null);
    }
    
    public static void logRequestInfo(String message, RemoteBusiness rb, boolean printClazz, String extraMsg) {
        // The check comes before getRequestLogInfo, so no string is built when logging is off.
        if (TBSdkLog.isPrintLog()) {
            TBSdkLog.i("mtop.rb-RemoteBusiness", getRequestLogInfo(message, rb, printClazz, extraMsg));
        }
    }
    
    public static String getRequestLogInfo(String message, RemoteBusiness rb) {
        return getRequestLogInfo(message, rb, false, null);
    }
    
    /**
     * A null rb drops the request fields but keeps the brackets. For example, message "send", rb
     * null and extraMsg "x" give "send [;x]", because the extra message is always preceded by ";".
     */
    public static String getRequestLogInfo(String message, RemoteBusiness rb, boolean printClazz, String extraMsg) {
        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append(" [");
        if (rb != null) {
            sb.append("apiName=").append(rb.request.getApiName());
            sb.append(";version=").append(rb.request.getVersion());
            sb.append(";requestType=").append(rb.getRequestType());
            if (printClazz) {
                sb.append(";clazz=").append(rb.clazz);
            }
        }
        if (extraMsg != null) {
            sb.append(";").append(extraMsg);
        }
        sb.append("]");
        return sb.toString();
    }
}
