// Stand-in for the detail kit's DetailUtils: tells which host app runs the detail page; here it is neither Tmall nor Taobao.
package com.taobao.android.detail.kit.utils;

public class DetailUtils {

    public static boolean isTmallApp() {
        return false;
    }

    public static boolean isTaobaoApp() {
        return false;
    }
}
