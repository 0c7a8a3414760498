// Stand-in for the photo picker's list helper (com.taobao.android.pissarro.util, not in the tree).
package com.taobao.android.pissarro.util;

import java.util.List;

public class ListUtils {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
