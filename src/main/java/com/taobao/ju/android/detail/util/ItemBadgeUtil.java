/*
 * Each check returns true for a non-null item when its own string field is non-empty or its
 * itemLabels list contains the matching label. A null item gives false, and a null or empty label
 * list falls back to the string field alone.
 */
package com.taobao.ju.android.detail.util;

import android.text.TextUtils;

import com.taobao.ju.android.detail.model.item.ItemDetailTO;

public class ItemBadgeUtil {

    /**
     * 是否是新人专享
     */
    public static boolean isXRZX(ItemDetailTO item) {
        return (null != item) && (!TextUtils.isEmpty(item.shoujuxrzx) || (null != item.itemLabels && item.itemLabels.size() > 0 && item.itemLabels
                .contains("xinrenzhuangxiang")));
    }

    /**
     * 是否是掌上秒杀
     */
    public static boolean isMS(ItemDetailTO item) {
        return (null != item) && (!TextUtils.isEmpty(item.shoujums) || (null != item.itemLabels && item.itemLabels.size() > 0 && item.itemLabels
                .contains("sjmx")));
    }
}
