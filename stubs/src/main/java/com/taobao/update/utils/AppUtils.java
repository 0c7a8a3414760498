// Stand-in for the self-update SDK's AppUtils (com.taobao.update.utils): whether update packages are fetched over https;
// the server stand-in serves plain http, so no.
package com.taobao.update.utils;

public class AppUtils {

    public static boolean isUseHttps() {
        return false;
    }
}
