// Stand-in for the Tmall plugin core's com.tmall.wireless.common.util.ErrorUtils: a gateway system error
// is a FAIL_SYS_ code.
package com.tmall.wireless.common.util;

public class ErrorUtils {

    public static boolean isMtopSysError(String code) {
        return code != null && code.startsWith("FAIL_SYS_");
    }
}
