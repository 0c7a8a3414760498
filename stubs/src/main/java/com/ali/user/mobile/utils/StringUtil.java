// Stand-in for the sign-in SDK's com.ali.user.mobile.utils.StringUtil.
package com.ali.user.mobile.utils;

import android.text.TextUtils;

public class StringUtil {

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
