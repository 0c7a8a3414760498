/*
 * Decides whether an error code is a shielded one. A null code, a code that makes the check throw,
 * and any listed system code (compared ignoring case) yield true; every other code yields false.
 * The public shieldError wraps the private isShieldError so that any failure of the check defaults
 * to true.
 */
package com.taobao.sdk.seckill.utils;

public class BusinessUtil {

    public BusinessUtil() {

    }

    /**
     * 查看是否是屏蔽错误
     */
    public static boolean shieldError(String SysTemCode) {
        // Starts at true so that an unexpected exception still reports the code as shielded.
        boolean ret = true;
        try {
            ret = isShieldError(SysTemCode);
        } catch (Exception e) {
            ret = true;
        }
        return ret;
    }

    /**
     * 查看是否是屏蔽错误
     */
    private static boolean isShieldError(String SysTemCode) {
        // A missing code counts as shielded.
        if (SysTemCode == null) {
            return true;
        }
        boolean ret = false;
        // Each branch only sets ret to true, so their order does not change the result. For
        // example "fail_sys_flowlimit" matches FAIL_SYS_FLOWLIMIT through equalsIgnoreCase, while
        // "FAIL_X" matches none of the listed codes and returns false.
        if ("SYSTEM_ERROR".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("ERRCODE_AUTH_REJECT".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("ERRCODE_APP_ACCESS_API_FAIL".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("API_STOP_SERVICE".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_PARAM_MISSING".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_PARAM_FORMAT_ERROR".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_HSF_TIMEOUT".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_HSF_NOTFOUND".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_HSF_INVOKE_ERROR".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_HSF_THROWN_EXCEPTION_CODE".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_HSF_ASYNC_TIMEOUT".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_HSF_ASYNC_POOL_FOOL".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_SERVLET_ASYNC_ERROR".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_SERVLET_ASYNC_TIMEOUT".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_EXPIRED_REQUEST".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_SYSTEM_BUSY_ERROR".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_FLOWLIMIT".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        } else if ("FAIL_SYS_API_STOP_SERVICE".equalsIgnoreCase(SysTemCode)) {
            ret = true;
        }
        return ret;
    }
}
