// Stand-in for the detail SDK's CollectionUtils (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.utils.common;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {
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
