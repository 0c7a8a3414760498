// Stand-in for the detail SDK's CheckUtils (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.utils.sku;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;

public class CheckUtils {
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
