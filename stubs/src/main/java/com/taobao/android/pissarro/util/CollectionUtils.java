// Stand-in for the photo picker's collection helper (com.taobao.android.pissarro.util, not in the tree).
package com.taobao.android.pissarro.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
