// Stand-in for the SKU SDK's helper com.taobao.tao.newsku.util.NewSkuUtils (outside code that no part holds):
// the emptiness and equality checks that the held sku utilities call.
package com.taobao.tao.newsku.util;

import java.util.Collection;
import java.util.Map;

public class NewSkuUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
