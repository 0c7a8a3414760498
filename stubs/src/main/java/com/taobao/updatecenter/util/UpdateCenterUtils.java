// Stand-in for the update centre's monitor helpers (com.taobao.updatecenter.util): analytics, nothing behind them.
package com.taobao.updatecenter.util;

public class UpdateCenterUtils {
    public static void commitFail(String point, String arg, String errorCode, String errorMsg) {
    }

    public static void commitSuccess(String point, String arg) {
    }
}
