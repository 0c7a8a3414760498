/*
 * Decides whether a remote error code belongs to a fixed set of system or gateway failures, and
 * counts null as one of them.
 */
package com.taobao.sdk.seckill.error;

public class ErrorCodes {

    /**
     * Returns true for null or any listed code, matched case-insensitively but as a whole. So
     * "fail_sys_flowlimit" and "FAIL" match, while "FAIL_BIZ" does not. If the check throws, it
     * also returns true.
     */
    public static boolean shieldError(String errorCode) {
        try {
            return isErrorCode(errorCode);
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * The chain stops at the first match. Adding a code means adding one more equalsIgnoreCase
     * term here.
     */
    private static boolean isErrorCode(String errorCode) {
        return errorCode == null ||
                "SYSTEM_ERROR".equalsIgnoreCase(errorCode) ||
                "ERRCODE_AUTH_REJECT".equalsIgnoreCase(errorCode) ||
                "ERRCODE_APP_ACCESS_API_FAIL".equalsIgnoreCase(errorCode) ||
                "API_STOP_SERVICE".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_PARAM_MISSING".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_PARAM_FORMAT_ERROR".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_HSF_TIMEOUT".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_HSF_NOTFOUND".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_HSF_INVOKE_ERROR".equalsIgnoreCase(errorCode) ||
                "FAIL".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_HSF_THROWN_EXCEPTION_CODE".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_HSF_ASYNC_TIMEOUT".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_HSF_ASYNC_POOL_FOOL".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_SERVLET_ASYNC_ERROR".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_SERVLET_ASYNC_TIMEOUT".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_EXPIRED_REQUEST".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_SYSTEM_BUSY_ERROR".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_FLOWLIMIT".equalsIgnoreCase(errorCode) ||
                "FAIL_SYS_API_STOP_SERVICE".equalsIgnoreCase(errorCode);
    }

}
