package com.taobao.ju.android.detail.model.error;

/**
 * Classes the gateway's error codes: system failures (FAIL_SYS_*, and the client's
 * ANDROID_SYS_* network errors) get one user-facing text instead of the server's message.
 */
public class ErrorCodeHelper {

    public static boolean isSystemError(String errCode) {
        return errCode != null && (errCode.startsWith("FAIL_SYS_") || errCode.startsWith("ANDROID_SYS_"));
    }

    public static String getErrInfoByErrorCode(String errCode) {
        if (errCode != null && errCode.startsWith("ANDROID_SYS_")) {
            return "网络不给力，请稍后再试";
        }
        return "系统繁忙，请稍后再试";
    }
}
