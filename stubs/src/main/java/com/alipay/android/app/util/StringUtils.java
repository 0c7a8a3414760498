// Stand-in for the Alipay cashier's string helper (outside code that can't be had).
package com.alipay.android.app.util;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isDigitsOnly(String text) {
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }
}
